package com.lanretro.albertadrivingtest.data;

import android.content.Context;

import com.lanretro.albertadrivingtest.data.entity.FeedbackEntity;

/**
 * Keeps each submitted feedback text in the app's database.
 */
public class FeedbackSender {

    /** The write runs off the main thread, so the dialog can close at once. */
    public void saveFeedback(String feedback, Context context) {
        AppDatabase database = AppDatabase.getInstance(context);
        FeedbackEntity entity = new FeedbackEntity();
        entity.setText(feedback);
        entity.setSentAt(System.currentTimeMillis());
        AppDatabase.DISK_IO.execute(() -> database.feedbackDao().insert(entity));
    }
}
