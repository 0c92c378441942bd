/*
 * Hands out the per-set progress list read through the database singleton's question DAO. The
 * query is created once, when the ViewModel is built, and the same LiveData goes to every caller
 * of the getter.
 */
package com.lanretro.albertadrivingtest.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.data.entity.QuestionSetTuple;

import java.util.List;

public class MainProgressViewModel extends AndroidViewModel {
    private final LiveData<List<QuestionSetTuple>> mQuestionSetList;

    public MainProgressViewModel(@NonNull Application application) {
        super(application);
        // Built once here, so observers that attach again after a configuration change keep
        // watching the same query.
        mQuestionSetList = AppDatabase.getInstance(application).testQuestionDao().loadQuestionSets();
    }

    /** One entry a set, in set order, updated whenever an answer is saved. */
    public LiveData<List<QuestionSetTuple>> getQuestionSetList() {
        return mQuestionSetList;
    }
}
