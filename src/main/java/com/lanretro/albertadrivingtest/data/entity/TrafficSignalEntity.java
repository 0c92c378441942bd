/*
 * Room row of the trafficsignal table that also serves as the TrafficSignal the screens read; Room
 * fills it through the setters.
 */
package com.lanretro.albertadrivingtest.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanretro.albertadrivingtest.model.TrafficSignal;

@Entity(tableName = "trafficsignal")
public class TrafficSignalEntity implements TrafficSignal {
    @PrimaryKey
    private Integer id;
    private String imagePath;
    private String answer;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
