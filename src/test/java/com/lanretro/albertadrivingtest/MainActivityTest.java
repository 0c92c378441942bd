/*
 * Robolectric tests of the home screen. They check each set's row and progress, the card lists,
 * the feedback dialog's timing and form, the review button, the menu intents and the cards that
 * open other screens. Answers are written straight through the app's DAO on its disk executor, and
 * feedback rows are read back with raw SQL. The dialog's one-hour wait is moved by rewriting its
 * last-shown time in shared preferences. Each test resets the shared database afterwards.
 */
package com.lanretro.albertadrivingtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanretro.albertadrivingtest.data.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Eleven topic rows, then seven practice rows. Index i is expected to match chapters[i] in the
     * chapters string array.
     */
    private static final int[] ROWS = {
            R.id.topics_paper_1_textview, R.id.topics_paper_2_textview, R.id.topics_paper_3_textview,
            R.id.topics_paper_4_textview, R.id.topics_paper_5_textview, R.id.topics_paper_6_textview,
            R.id.topics_paper_7_textview, R.id.topics_paper_8_textview, R.id.topics_paper_9_textview,
            R.id.topics_paper_10_textview, R.id.topics_paper_11_textview,
            R.id.practice_paper_1_textview, R.id.practice_paper_2_textview, R.id.practice_paper_3_textview,
            R.id.practice_paper_4_textview, R.id.practice_paper_5_textview, R.id.practice_paper_6_textview,
            R.id.practice_paper_7_textview};

    @After
    public void tearDown() throws Exception {
        // Keeps answers, feedback rows and other saved data from carrying over between tests on
        // the shared database.
        TestSupport.resetDatabase();
    }

    @Test
    public void homeScreenShowsEverySetWithItsProgress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] chapters = activity.getResources().getStringArray(R.array.chapters);
        // The data loads off the main thread, so this waits on the last row. Every row is expected
        // to hold 2 questions.
        TestSupport.waitFor(() -> text(activity.findViewById(ROWS[17]), R.id.fifty_textview).equals("2 Questions"));
        for (int i = 0; i < ROWS.length; i++) {
            View row = activity.findViewById(ROWS[i]);
            assertEquals(chapters[i], text(row, R.id.test_textview));
            assertEquals("2 Questions", text(row, R.id.fifty_textview));
            assertEquals(View.VISIBLE, row.findViewById(R.id.test_imageview_start).getVisibility());
        }

        // One of the two questions of set 1 answered, then both.
        View row = activity.findViewById(ROWS[0]);
        ProgressBar topics = activity.findViewById(R.id.progress_bar_topics);
        // Before any answer, the topics progress bar is hidden.
        assertEquals(View.INVISIBLE, topics.getVisibility());
        // Saves option 3 for question id 1, one of set 1's two questions. The bar's max of 22
        // matches 11 topic sets × 2 questions each, and 1 answer gives progress 1.
        answer(1, 3);
        TestSupport.waitFor(() -> row.findViewById(R.id.test_imageview_progress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.test_imageview_start).getVisibility());
        assertEquals(View.VISIBLE, topics.getVisibility());
        assertEquals(1, topics.getProgress());
        assertEquals(22, topics.getMax());
        // Answering id 2 completes set 1: the row's icon switches to completed and the progress
        // becomes 2 of 22.
        answer(2, 1);
        TestSupport.waitFor(() -> row.findViewById(R.id.test_imageview_completed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.test_imageview_progress).getVisibility());
        assertEquals(2, topics.getProgress());
        // No practice question was answered, so the practice bar stays hidden.
        assertEquals(View.INVISIBLE, ((ProgressBar) activity.findViewById(R.id.progress_bar_practice)).getVisibility());

        // The topics and practice cards show and hide their lists.
        LinearLayout topicList = activity.findViewById(R.id.hiddenTestsTopics);
        LinearLayout practiceList = activity.findViewById(R.id.hiddenTests);
        // Each card's title toggles its own list. Opening topics leaves the practice list hidden,
        // and a second click on topics hides the topics list again.
        activity.findViewById(R.id.topics_textview).performClick();
        assertEquals(View.VISIBLE, topicList.getVisibility());
        assertEquals(View.GONE, practiceList.getVisibility());
        activity.findViewById(R.id.practice_paper_textview).performClick();
        assertEquals(View.VISIBLE, practiceList.getVisibility());
        activity.findViewById(R.id.topics_textview).performClick();
        assertEquals(View.GONE, topicList.getVisibility());
    }

    @Test
    public void feedbackDialogShowsWhenItsConditionsHold() {
        // Saves 21 answers as the answered-question state this test sets up before the dialog is
        // expected.
        for (int id = 1; id <= 21; id++) {
            answer(id, 1);
        }
        // Not shown before the user has navigated away and back.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the rows are filled, so the screen has finished loading before the test
        // asserts that no dialog appeared.
        TestSupport.waitFor(() -> !text(first.findViewById(ROWS[0]), R.id.fifty_textview).isEmpty());
        assertEquals(null, ShadowDialog.getLatestDialog());

        Dialog dialog = openHomeAfterNavigating();
        assertTrue(dialog.isShowing());
        // Not now: it stays away for an hour.
        dialog.findViewById(R.id.not_now_button).performClick();
        assertFalse(dialog.isShowing());
        // Within the hour no new dialog is created, so the latest dialog is still the dismissed
        // one.
        assertSame(dialog, openHomeAfterNavigating());
        // Puts the last-shown time 3,600,000 ms, one hour, in the past, so the next home screen
        // shows a fresh dialog.
        moveLastShown(-3_600_000);
        Dialog again = openHomeAfterNavigating();
        assertNotSame(dialog, again);

        // The form: submit appears only with text, and a sent feedback ends the dialog for good.
        again.findViewById(R.id.feedback_button).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.buttons_all).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.feedback_form).getVisibility());
        EditText feedback = again.findViewById(R.id.feedback_text);
        View submit = again.findViewById(R.id.submit_button);
        assertEquals(View.GONE, submit.getVisibility());
        feedback.setText("More sign questions");
        assertEquals(View.VISIBLE, submit.getVisibility());
        // "More sign questions" is 19 characters, counted against the 500 limit.
        assertEquals("19 / 500", ((TextView) again.findViewById(R.id.character_count_text)).getText().toString());
        feedback.setText("");
        assertEquals(View.GONE, submit.getVisibility());
        feedback.setText("More sign questions");
        submit.performClick();
        assertFalse(again.isShowing());
        // The feedback row is written off the main thread, so its text is polled for.
        TestSupport.waitFor(() -> feedbackTexts().equals("More sign questions"));

        // Even an hour later no new dialog appears after feedback is sent: the latest dialog stays
        // the same one.
        moveLastShown(-3_600_000);
        assertSame(again, openHomeAfterNavigating());
    }

    @Test
    public void reviewButtonRunsTheReviewFlowAndEndsTheDialog() {
        for (int id = 1; id <= 21; id++) {
            answer(id, 2);
        }
        Dialog dialog = openHomeAfterNavigating();
        dialog.findViewById(R.id.happy_button).performClick();
        assertFalse(dialog.isShowing());
        // With no Play Store here the review request fails and is only logged.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("Main Activity").size() == 1);
        moveLastShown(-3_600_000);
        // After the review button, no new dialog appears even once the hour has passed.
        assertSame(dialog, openHomeAfterNavigating());
    }

    @Test
    public void menuOpensLinksAndShowsTheVersion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The About item's title is expected to carry the version name and code.
        assertEquals("Version 1.39 (39)", menu.findItem(R.id.about_us).getTitle().toString());

        // The items are passed in directly. Each started intent is taken from the shadow's queue
        // in the order of the calls.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_book));
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertTrue(book.getDataString().endsWith(".pdf"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_shareIt));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_review));
        assertEquals("https://play.google.com/store/apps/details?id=com.lanretro.albertadrivingtest",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cardsOpenTheirScreensWithNoInterstitialLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] cards = {R.id.Traffic_sign_textview, R.id.Qestion_Bank_textview, R.id.exam_simulation_textview,
                R.id.instructions_process_textview};
        Class<?>[] screens = {TrafficSignsActivity.class, QuestionBankActivity.class, ExamSimulationActivity.class,
                InstructionsAndProcessActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // The flag is cleared before each click, so the assert after it proves that this click
            // set it.
            NavigationTracker.setDidNavigate(activity, false);
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(NavigationTracker.getDidNavigate(activity));
        }
        // The banner went into its container through the ads stand-in.
        assertTrue(((FrameLayout) activity.findViewById(R.id.ad_view_container_main)).getChildAt(0) instanceof AdView);
    }

    /** Leaves the home screen for a paper and comes back to a new home screen. */
    private static Dialog openHomeAfterNavigating() {
        // Tapping a paper row sets the navigation flag on the way out.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.topics_paper_1_textview).performClick();
        // A new home screen stands in for coming back. The wait ends once the flag reads false on
        // it, and the latest dialog is then whatever that screen showed, if anything.
        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> !NavigationTracker.getDidNavigate(back));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void answer(int id, int option) {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Runs on the same executor as the app's writes. get() blocks until the write is done,
            // and any failure fails the test as an AssertionError.
            AppDatabase.DISK_IO.submit(() -> database.testQuestionDao().saveAnswer(id, option)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String feedbackTexts() {
        StringBuilder texts = new StringBuilder();
        // Joins every feedback text in cursor order; with one saved row, the result equals that
        // row's text.
        try (Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).query(
                "SELECT text FROM feedback", null)) {
            while (cursor.moveToNext()) {
                texts.append(cursor.getString(0));
            }
        }
        return texts.toString();
    }

    /** Moves the time the feedback dialog last showed. */
    private static void moveLastShown(long fromNow) {
        // commit writes synchronously, so the next home screen reads the new time. A negative
        // fromNow puts it in the past. The file name and key must match the ones the app uses.
        RuntimeEnvironment.getApplication().getSharedPreferences("FeedbackDialogPrefs", Context.MODE_PRIVATE)
                .edit().putLong("lastShown", System.currentTimeMillis() + fromNow).commit();
    }
}
