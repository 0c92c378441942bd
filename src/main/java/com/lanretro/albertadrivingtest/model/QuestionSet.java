package com.lanretro.albertadrivingtest.model;

/**
 * Progress of one question set: its number, how many of its questions have an answer, and how
 * many it has.
 */
public interface QuestionSet {
    Integer getTestNumber();

    void setTestNumber(Integer testNumber);

    Integer getQuestionsAttempted();

    void setQuestionsAttempted(Integer questionsAttempted);

    Integer getQuestionsTotal();

    void setQuestionsTotal(Integer questionsTotal);
}
