/*
 * Holds the app's single Room database of questions, traffic signs and feedback, which getInstance
 * creates on first use. Creation queues loadShippedData on the single DISK_IO thread, which parses
 * the bundled JSON and fills the sign and question tables only when each is empty, so later starts
 * keep saved answers. Because every write goes through that one thread, a write queued after
 * getInstance runs after the initial load.
 */
package com.lanretro.albertadrivingtest.data;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanretro.albertadrivingtest.data.dao.FeedbackDao;
import com.lanretro.albertadrivingtest.data.dao.TestQuestionDao;
import com.lanretro.albertadrivingtest.data.dao.TrafficSignalDao;
import com.lanretro.albertadrivingtest.data.entity.FeedbackEntity;
import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;
import com.lanretro.albertadrivingtest.data.entity.TrafficSignalEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one database. On first use the shipped questions and signs (assets/questions.json)
 * are loaded into any table that is still empty.
 */
@Database(entities = {TestQuestionEntity.class, TrafficSignalEntity.class, FeedbackEntity.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String TAG = "AppDatabase";
    private static final String DATABASE_NAME = "albertadrivingtest.db";
    private static final String DATA_ASSET = "questions.json";

    /** Writes run here, one at a time and off the main thread. */
    public static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();

    // volatile so that other threads see a fully built instance through the first check, which is
    // made without the lock.
    private static volatile AppDatabase sInstance;

    public abstract TestQuestionDao testQuestionDao();

    public abstract TrafficSignalDao trafficSignalDao();

    public abstract FeedbackDao feedbackDao();

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check stops two threads that both passed the outer one from building two databases
        // and loading the data twice.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // The application context is used instead of the caller's, so the singleton
                    // does not hold on to an activity passed in.
                    Context appContext = context.getApplicationContext();
                    sInstance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME).build();
                    AppDatabase database = sInstance;
                    // Queued rather than run here, because Room rejects queries on the main thread
                    // and getInstance may be called from it; early readers can therefore see empty
                    // tables.
                    DISK_IO.execute(() -> loadShippedData(appContext, database));
                }
            }
        }
        return sInstance;
    }

    static void loadShippedData(Context context, AppDatabase database) {
        try (Scanner in = new Scanner(context.getAssets().open(DATA_ASSET), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one string.
            JSONObject data = new JSONObject(in.useDelimiter("\\A").next());
            // Each table is checked on its own, so if an earlier load filled only one table, only
            // the empty one is filled now.
            if (!database.trafficSignalDao().checkRowExistSync()) {
                JSONArray signs = data.getJSONArray("signs");
                List<TrafficSignalEntity> entities = new ArrayList<>();
                for (int i = 0; i < signs.length(); i++) {
                    JSONObject sign = signs.getJSONObject(i);
                    TrafficSignalEntity entity = new TrafficSignalEntity();
                    // Sign ids follow file order and start at 1.
                    entity.setId(i + 1);
                    entity.setImagePath(sign.getString("image"));
                    entity.setAnswer(sign.getString("answer"));
                    entities.add(entity);
                }
                database.trafficSignalDao().insertAll(entities);
            }
            if (!database.testQuestionDao().checkRowExistSync()) {
                JSONArray sets = data.getJSONArray("sets");
                List<TestQuestionEntity> entities = new ArrayList<>();
                // Set n is the n-th entry, and its questions are numbered from 1 in file order.
                for (int set = 0; set < sets.length(); set++) {
                    JSONArray questions = sets.getJSONArray(set);
                    for (int n = 0; n < questions.length(); n++) {
                        JSONObject question = questions.getJSONObject(n);
                        JSONArray options = question.getJSONArray("options");
                        TestQuestionEntity entity = new TestQuestionEntity();
                        // Ids keep counting across sets: with two sets of 30, the second set's
                        // first question gets id 31.
                        entity.setId(entities.size() + 1);
                        entity.setQuestionSet(set + 1);
                        entity.setQuestionNumber(n + 1);
                        entity.setQuestion(question.getString("question"));
                        entity.setOption1(options.getString(0));
                        entity.setOption2(options.getString(1));
                        entity.setOption3(options.getString(2));
                        entity.setOption4(options.getString(3));
                        entity.setCorrectOption(question.getInt("correct"));
                        // A missing image key leaves the image null instead of throwing.
                        entity.setImage(question.optString("image", null));
                        entities.add(entity);
                    }
                }
                database.testQuestionDao().insertAll(entities);
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Could not load the shipped data", e);
        }
    }
}
