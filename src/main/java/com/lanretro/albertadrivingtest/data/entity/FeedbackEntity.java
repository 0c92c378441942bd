package com.lanretro.albertadrivingtest.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One feedback text submitted from the home screen, with the time it was sent.
 */
@Entity(tableName = "feedback")
public class FeedbackEntity {
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String text;
    private Long sentAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getSentAt() {
        return sentAt;
    }

    public void setSentAt(Long sentAt) {
        this.sentAt = sentAt;
    }
}
