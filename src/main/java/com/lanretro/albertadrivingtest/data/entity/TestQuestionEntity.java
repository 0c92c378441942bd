/*
 * Room row of the testquestion table that the practice and exam screens also use directly as their
 * question object. Room writes the private fields through the public setters; the getters satisfy
 * TestQuestion, and setSelectedOption also satisfies MockTestQuestion so an exam can clear and
 * record answers on the loaded objects. Equality looks only at id, question text and selected
 * option.
 */
package com.lanretro.albertadrivingtest.data.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.lanretro.albertadrivingtest.model.MockTestQuestion;

import java.util.Objects;

/**
 * One question of a set (1 to 18), numbered from 1 within its set. selectedOption is null or 0
 * until the question is answered.
 */
@Entity(tableName = "testquestion", indices = {@Index("questionSet")})
public class TestQuestionEntity implements MockTestQuestion {
    @PrimaryKey
    private Integer id;
    // Indexed, which speeds up queries that filter by set.
    private Integer questionSet;
    private Integer questionNumber;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    // Numbered 1 to 4 like the options; the bindings compare it with each option number to colour
    // the right answer.
    private Integer correctOption;
    // When null, the bindings hide the image button.
    private String image;
    private Integer selectedOption;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQuestionSet() {
        return questionSet;
    }

    public void setQuestionSet(Integer questionSet) {
        this.questionSet = questionSet;
    }

    @Override
    public Integer getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(Integer questionNumber) {
        this.questionNumber = questionNumber;
    }

    @Override
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    @Override
    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    @Override
    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    @Override
    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    @Override
    public Integer getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(Integer correctOption) {
        this.correctOption = correctOption;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public Integer getSelectedOption() {
        return selectedOption;
    }

    // ExamSimulationViewModel passes null here for each question it loads.
    @Override
    public void setSelectedOption(Integer selectedOption) {
        this.selectedOption = selectedOption;
    }

    // QuestionAdapter diffs reloaded lists with equals, so only a question whose answer changed
    // counts as changed.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TestQuestionEntity)) return false;
        TestQuestionEntity that = (TestQuestionEntity) o;
        return Objects.equals(id, that.id) && Objects.equals(selectedOption, that.selectedOption)
                && Objects.equals(question, that.question);
    }

    // Hashes the same three fields equals compares, keeping equal objects with equal hashes.
    @Override
    public int hashCode() {
        return Objects.hash(id, selectedOption, question);
    }
}
