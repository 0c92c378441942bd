/*
 * Stores three nullable Integers (test number, questions attempted, questions total) behind the
 * QuestionSet getters and setters. It does no checking or deriving, so any value, including null,
 * is kept exactly as given.
 */
package com.lanretro.albertadrivingtest.data.entity;

import com.lanretro.albertadrivingtest.model.QuestionSet;

public class QuestionSetTuple implements QuestionSet {
  private Integer testNumber;

  private Integer questionsAttempted;

  private Integer questionsTotal;

  @Override
  public Integer getTestNumber() {
    return testNumber;
  }

  @Override
  public void setTestNumber(Integer testNumber) {
    this.testNumber = testNumber;
  }

  @Override
  public Integer getQuestionsAttempted() {
    return questionsAttempted;
  }

  @Override
  public void setQuestionsAttempted(Integer questionsAttempted) {
    this.questionsAttempted = questionsAttempted;
  }

  @Override
  public Integer getQuestionsTotal() {
    return questionsTotal;
  }

  @Override
  public void setQuestionsTotal(Integer questionsTotal) {
    this.questionsTotal = questionsTotal;
  }
}
