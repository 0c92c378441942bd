package com.lanretro.albertadrivingtest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanretro.albertadrivingtest.data.AppDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waits for the app's background work, and gives each test a database of its own. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper and waits for the database thread until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try {
                AppDatabase.DISK_IO.submit(() -> { }).get();
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Closes and deletes the database, so that the next test starts as a first start. */
    public static void resetDatabase() throws Exception {
        AppDatabase.DISK_IO.submit(() -> { }).get();
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            // Robolectric can resolve the file in an earlier test's folder, so it is deleted by its own path.
            File file = new File(database.getOpenHelper().getWritableDatabase().getPath());
            database.close();
            SQLiteDatabase.deleteDatabase(file);
        }
        instance.set(null, null);
    }

    /** The texts of all shown text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
