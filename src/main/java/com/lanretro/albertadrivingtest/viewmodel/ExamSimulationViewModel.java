package com.lanretro.albertadrivingtest.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanretro.albertadrivingtest.ExamSimulationFragment;
import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;

import java.util.List;

/**
 * Holds one exam's questions, drawn once at random from all sets. Their answers stay in memory.
 */
public class ExamSimulationViewModel extends AndroidViewModel {
    private final MutableLiveData<List<TestQuestionEntity>> mMockQuestions = new MutableLiveData<>();

    public ExamSimulationViewModel(@NonNull Application application) {
        super(application);
        AppDatabase database = AppDatabase.getInstance(application);
        AppDatabase.DISK_IO.execute(() -> {
            List<TestQuestionEntity> questions = database.testQuestionDao().loadRandomQuestionsSync(
                    ExamSimulationFragment.NUMBER_OF_QUESTIONS);
            // The practice answers stored with these questions do not carry over into the exam.
            questions.forEach(question -> question.setSelectedOption(null));
            mMockQuestions.postValue(questions);
        });
    }

    public LiveData<List<TestQuestionEntity>> getMockQuestions() {
        return mMockQuestions;
    }
}
