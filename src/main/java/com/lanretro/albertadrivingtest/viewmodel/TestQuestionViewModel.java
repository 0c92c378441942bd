/*
 * Holds one question set's queries and the current question number for the screens that share this
 * ViewModel. The order of calls matters: setQuestionSet must run first, because it creates the
 * question list and both counter queries. The getters hand those queries out, and writes go
 * through saveAnswer and clearQuestionSet on the database's disk executor. The counters and the
 * list come from the database queries, so they change after a write lands rather than when the
 * call returns.
 */
package com.lanretro.albertadrivingtest.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.data.dao.TestQuestionDao;
import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;

import java.util.List;
import java.util.stream.Collectors;

/**
 * One paper's questions and counters, shared by PaperActivity and its fragments. The current
 * question number is 1-based.
 */
public class TestQuestionViewModel extends AndroidViewModel {
    private final TestQuestionDao mDao;
    /**
     * Has no value until setCurrentQuestionNumber is called, so observers get nothing before then.
     */
    private final MutableLiveData<Long> mCurrentQuestionNumber = new MutableLiveData<>();
    /**
     * These three are null until setQuestionSet runs, and the getters return null before that.
     */
    private LiveData<List<TestQuestionEntity>> mQuestions;
    private LiveData<Long> mNumberOfCorrect;
    private LiveData<Long> mNumberOfIncorrect;

    public TestQuestionViewModel(@NonNull Application application) {
        super(application);
        mDao = AppDatabase.getInstance(application).testQuestionDao();
    }

    /**
     * Replaces all three queries. Observers attached to the previous set's LiveData keep watching
     * it, so call this before observing.
     */
    public void setQuestionSet(Integer questionSet) {
        mQuestions = mDao.loadQuestions(questionSet);
        mNumberOfCorrect = mDao.countCorrect(questionSet);
        mNumberOfIncorrect = mDao.countIncorrect(questionSet);
    }

    public LiveData<List<TestQuestionEntity>> getQuestions() {
        return mQuestions;
    }

    public LiveData<Long> getmNumberOfCorrect() {
        return mNumberOfCorrect;
    }

    public LiveData<Long> getmNumberOfIncorrect() {
        return mNumberOfIncorrect;
    }

    public LiveData<Long> getCurrentQuestionNumber() {
        return mCurrentQuestionNumber;
    }

    public void setCurrentQuestionNumber(Long questionNumber) {
        // setValue is meant to be called on the main thread; from another thread this would need
        // postValue.
        mCurrentQuestionNumber.setValue(questionNumber);
    }

    public void saveAnswer(int questionId, int selectedOption) {
        // Returns before the write is done; the list and counter queries show the new answer only
        // once the executor has run it.
        AppDatabase.DISK_IO.execute(() -> mDao.saveAnswer(questionId, selectedOption));
    }

    public void clearQuestionSet(List<TestQuestionEntity> testQuestions) {
        // The ids are collected on the calling thread, into a new list, before the work is queued.
        // Later changes to testQuestions therefore do not change which answers are cleared.
        List<Integer> ids = testQuestions.stream().map(TestQuestionEntity::getId).collect(Collectors.toList());
        AppDatabase.DISK_IO.execute(() -> mDao.clearAnswers(ids));
    }
}
