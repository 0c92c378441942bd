/*
 * Robolectric tests check the Room data layer against the shipped questions and signs. Writes and
 * raw counts run on AppDatabase.DISK_IO through onDisk, which blocks until the work is done, so
 * later reads see them. LiveData queries are observed forever, and their values are delivered by
 * idling the main looper in a polling loop.
 */
package com.lanretro.albertadrivingtest.data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.lanretro.albertadrivingtest.TestSupport;
import com.lanretro.albertadrivingtest.data.entity.QuestionSetTuple;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * JUnit builds a new test object for each test, so each test takes the instance anew after the
     * previous tearDown closed it.
     */
    private final AppDatabase mDatabase = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * get() blocks until the work finishes and returns its result, or rethrows its failure wrapped
     * in ExecutionException.
     */
    private <T> T onDisk(Callable<T> work) throws Exception {
        return AppDatabase.DISK_IO.submit(work).get();
    }

    @Test
    public void onlyAnswersAboveZeroCountAsAttempted() throws Exception {
        onDisk(() -> {
            mDatabase.testQuestionDao().saveAnswer(1, 2);
            // Option 0 is stored but must not count as attempted.
            mDatabase.testQuestionDao().saveAnswer(3, 0);
            mDatabase.testQuestionDao().saveAnswer(4, 1);
            return null;
        });
        // One slot per observed query, so the loop can tell which ones have delivered.
        Object[] result = new Object[3];
        mDatabase.testQuestionDao().loadQuestionSets().observeForever(sets -> result[0] = sets);
        mDatabase.testQuestionDao().countCorrect(1).observeForever(count -> result[1] = count);
        mDatabase.testQuestionDao().countIncorrect(2).observeForever(count -> result[2] = count);
        // Up to 500 rounds of 10 ms: each round gives the background queries time, then idles the
        // main looper so their posted values reach the observers.
        for (int i = 0; i < 500 && (result[0] == null || result[1] == null || result[2] == null); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        @SuppressWarnings("unchecked")
        List<QuestionSetTuple> sets = (List<QuestionSetTuple>) result[0];
        // Question 3 sits in set 2 with question 4, so set 2 counting 1 shows its option 0 was
        // left out.
        assertEquals(18, sets.size());
        assertEquals(Integer.valueOf(1), sets.get(0).getQuestionsAttempted());
        assertEquals(Integer.valueOf(1), sets.get(1).getQuestionsAttempted());
        assertEquals(Integer.valueOf(0), sets.get(2).getQuestionsAttempted());
        assertEquals(Integer.valueOf(2), sets.get(2).getQuestionsTotal());
        // Set 1, question 1 answered 2 where 1 is right; set 2, question 2 answered 1 where 2 is right.
        assertEquals(Long.valueOf(0), result[1]);
        assertEquals(Long.valueOf(1), result[2]);
    }

    @Test
    public void shippedDataIsLoadedOnlyIntoEmptyTables() throws Exception {
        onDisk(() -> {
            // The saved answer makes the question table non-empty before the loader runs again.
            mDatabase.testQuestionDao().saveAnswer(5, 3);
            AppDatabase.loadShippedData(RuntimeEnvironment.getApplication(), mDatabase);
            return null;
        });
        // Still 36 questions with the saved answer intact shows the loader neither added nor
        // replaced questions.
        assertEquals("36 1 6", onDisk(() -> count("SELECT COUNT(*) FROM testquestion") + " "
                + count("SELECT COUNT(*) FROM testquestion WHERE selectedOption = 3") + " "
                + count("SELECT COUNT(*) FROM trafficsignal")));
    }

    /**
     * This is called only inside onDisk, and try-with-resources closes the cursor even if getInt
     * throws.
     */
    private int count(String sql) {
        try (Cursor cursor = mDatabase.query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
