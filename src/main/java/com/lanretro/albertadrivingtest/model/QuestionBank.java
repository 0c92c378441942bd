package com.lanretro.albertadrivingtest.model;

/**
 * A question of the bank with the text of its correct option.
 */
public interface QuestionBank {
    String getQues();

    String getAnswer();
}
