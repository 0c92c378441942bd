package com.lanretro.albertadrivingtest.data.entity;

import com.lanretro.albertadrivingtest.model.QuestionBank;

/**
 * A question with the text of its correct option, as the question bank query returns it.
 */
public class QuestionBankTuple implements QuestionBank {
    private String ques;

    private String answer;

    @Override
    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
