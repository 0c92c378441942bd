/*
 * Room queries on the testquestion table for loading, scoring and storing answers.
 */
package com.lanretro.albertadrivingtest.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanretro.albertadrivingtest.data.entity.QuestionBankTuple;
import com.lanretro.albertadrivingtest.data.entity.QuestionSetTuple;
import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;

import java.util.List;

/**
 * Questions and the answers given to them. An answer counts when selectedOption is above 0.
 */
@Dao
public interface TestQuestionDao {
    /**
     * With REPLACE, inserting an existing id overwrites that row, including its saved answer.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TestQuestionEntity> testQuestionEntities);

    @Query("SELECT EXISTS(SELECT * FROM testquestion)")
    Boolean checkRowExistSync();

    @Query("SELECT * FROM testquestion WHERE questionSet = :questionSet ORDER BY questionNumber")
    LiveData<List<TestQuestionEntity>> loadQuestions(int questionSet);

    /**
     * Runs synchronously, so it must be called off the main thread; if there are fewer rows than
     * count, it returns all of them.
     */
    @Query("SELECT * FROM testquestion ORDER BY RANDOM() LIMIT :count")
    List<TestQuestionEntity> loadRandomQuestionsSync(int count);

    /**
     * In SQL a null selectedOption never equals correctOption, so unanswered rows are not counted.
     */
    @Query("SELECT COUNT(*) FROM testquestion WHERE questionSet = :questionSet AND selectedOption = correctOption")
    LiveData<Long> countCorrect(int questionSet);

    @Query("SELECT COUNT(*) FROM testquestion WHERE questionSet = :questionSet AND selectedOption > 0 AND selectedOption != correctOption")
    LiveData<Long> countIncorrect(int questionSet);

    @Query("UPDATE testquestion SET selectedOption = :selectedOption WHERE id = :id")
    void saveAnswer(int id, Integer selectedOption);

    @Query("UPDATE testquestion SET selectedOption = NULL WHERE id IN (:ids)")
    void clearAnswers(List<Integer> ids);

    /**
     * COUNT skips the nulls that the CASE yields, so questionsAttempted counts rows with
     * selectedOption above 0 while questionsTotal counts every row in the set.
     */
    @Query("SELECT questionSet AS testNumber, COUNT(CASE WHEN selectedOption > 0 THEN 1 END) AS questionsAttempted, COUNT(*) AS questionsTotal"
            + " FROM testquestion GROUP BY questionSet ORDER BY questionSet")
    LiveData<List<QuestionSetTuple>> loadQuestionSets();

    /**
     * Any correctOption other than 1, 2 or 3 selects option4.
     */
    @Query("SELECT question AS ques, CASE correctOption WHEN 1 THEN option1 WHEN 2 THEN option2"
            + " WHEN 3 THEN option3 ELSE option4 END AS answer FROM testquestion ORDER BY questionSet, questionNumber")
    LiveData<List<QuestionBankTuple>> loadQuestionBank();
}
