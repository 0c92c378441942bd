/*
 * Hands out the question bank list read through the database singleton's question DAO. The query
 * is created once in the constructor, and every call to the getter returns that same LiveData.
 */
package com.lanretro.albertadrivingtest.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.data.entity.QuestionBankTuple;

import java.util.List;

public class QuestionBankViewModel extends AndroidViewModel {
    private final LiveData<List<QuestionBankTuple>> mQuestionBank;

    public QuestionBankViewModel(@NonNull Application application) {
        super(application);
        // Created once for the ViewModel's lifetime, so later observers share this query and do
        // not start new ones.
        mQuestionBank = AppDatabase.getInstance(application).testQuestionDao().loadQuestionBank();
    }

    public LiveData<List<QuestionBankTuple>> getQuestionBank() {
        return mQuestionBank;
    }
}
