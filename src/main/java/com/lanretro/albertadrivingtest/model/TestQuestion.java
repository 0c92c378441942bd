package com.lanretro.albertadrivingtest.model;

/**
 * One multiple-choice question. Options and the correct option are numbered 1 to 4; a selected
 * option that is null or below 1 means unanswered. The image is a drawable name, or null.
 */
public interface TestQuestion {
    Integer getId();

    Integer getQuestionNumber();

    String getQuestion();

    String getOption1();

    String getOption2();

    String getOption3();

    String getOption4();

    Integer getCorrectOption();

    String getImage();

    Integer getSelectedOption();
}
