/*
 * Room DAO with a single method that inserts one feedback row.
 */
package com.lanretro.albertadrivingtest.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.lanretro.albertadrivingtest.data.entity.FeedbackEntity;

@Dao
public interface FeedbackDao {
    @Insert
    void insert(FeedbackEntity feedbackEntity);
}
