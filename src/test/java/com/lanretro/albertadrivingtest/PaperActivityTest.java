/*
 * Robolectric tests of a practice paper: answering, the counters, saved answers, the resume
 * dialog, the review drawer and the adapter's next-unanswered search. Papers open through an
 * intent with a "question_set" extra, either built directly or started from the home screen. The
 * helpers find the current question through the pager's view holder and read the stored answers
 * with raw SQL. Drawer animation is advanced by drawing frames by hand, and the shared database is
 * reset after each test.
 */
package com.lanretro.albertadrivingtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;
import com.lanretro.albertadrivingtest.databinding.QuestionItemBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaperActivityTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void answeringAPaperCountsAndSavesAnswers() {
        // Opened the way the home screen opens it, by tapping the first topic's row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> true);
        main.findViewById(R.id.topics_paper_1_textview).performClick();
        PaperActivity paper = Robolectric.buildActivity(PaperActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitForQuestion(paper, 1);
        // Set 1's title is expected to read "Your Licence".
        assertEquals("Your Licence", ((TextView) paper.findViewById(R.id.text_actionbar_textview)).getText().toString());
        // In order: correct 0, position 1 of 2, incorrect 0.
        assertEquals(Arrays.asList("0", "1 / 2", "0"), counters(paper));

        // Question 1: the right answer is option 1.
        QuestionItemBinding item = item(paper);
        item.option1.performClick();
        item.confirm.performClick();
        // The count updates after the asynchronous save, so the test waits for it.
        TestSupport.waitFor(() -> counters(paper).get(0).equals("1"));
        // Fetched again, because the data change can rebind the page to another holder.
        item = item(paper);
        // Once confirmed, the confirm button hides, the other options are disabled and the chosen
        // one stays checked.
        assertEquals(View.GONE, item.confirm.getVisibility());
        assertFalse(item.option2.isEnabled());
        assertTrue(item.option1.isChecked());
        item.next.performClick();
        waitForQuestion(paper, 2);

        // Question 2: option 3 is wrong (2 is right).
        item = item(paper);
        item.option3.performClick();
        item.confirm.performClick();
        TestSupport.waitFor(() -> counters(paper).equals(Arrays.asList("1", "2 / 2", "1")));
        // The stored answers of set 1, in question order, are 1 and 3.
        assertEquals(Arrays.asList(1, 3), answers(1));

        // The home screen shows the topic as completed.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = home.findViewById(R.id.topics_paper_1_textview);
        TestSupport.waitFor(() -> row.findViewById(R.id.test_imageview_completed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resumeYesKeepsAnswersAndNoClearsThem() {
        // With question id 1 answered beforehand, the paper opens on question 2 and shows the
        // resume dialog.
        saveAnswer(1, 1);
        PaperActivity paper = openSet(1);
        waitForQuestion(paper, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_resume_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Yes" keeps the saved answer; question 2 is still unanswered, so it reads null.
        assertEquals(Arrays.asList(1, null), answers(1));
        assertEquals("2 / 2", counters(paper).get(1));

        PaperActivity again = openSet(1);
        // Waits for the second paper's own dialog, not the one from the first paper.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_resume_no).performClick();
        // "No" clears both answers to null on a background thread, so the test waits.
        TestSupport.waitFor(() -> answers(1).equals(Arrays.asList(null, null)));
        waitForQuestion(again, 1);
        // Room recounts the cleared set on its own thread.
        TestSupport.waitFor(() -> counters(again).equals(Arrays.asList("0", "1 / 2", "0")));
    }

    @Test
    public void reviewDrawerTogglesAndJumpsToAQuestion() {
        PaperActivity paper = openSet(3);
        waitForQuestion(paper, 1);
        DrawerLayout drawer = paper.findViewById(R.id.drawer_layout);
        View review = paper.findViewById(R.id.fragment_container_review);

        // The action bar icon toggles the drawer; settle draws frames so its slide can finish.
        paper.findViewById(R.id.three_line_actionbar_imageview).performClick();
        settle(paper.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(review));
        paper.findViewById(R.id.three_line_actionbar_imageview).performClick();
        settle(paper.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(review));

        item(paper).review.performClick();
        settle(paper.getWindow().getDecorView());
        assertTrue(drawer.isDrawerOpen(review));
        ListView list = review.findViewById(R.id.review_list);
        // List position 1 is question 2, labelled with its state.
        assertEquals("Question 2: not answered", list.getAdapter().getItem(1));
        // Tapping the row closes the drawer and moves the pager to question 2.
        list.performItemClick(null, 1, 1);
        settle(paper.getWindow().getDecorView());
        assertFalse(drawer.isDrawerOpen(review));
        waitForQuestion(paper, 2);

        paper.findViewById(R.id.home_actionbar_imageview).performClick();
        // Unlike the exam, home finishes the paper at once, with no dialog.
        assertTrue(paper.isFinishing());
    }

    @Test
    public void nextFromTheLastQuestionWrapsToTheFirstUnanswered() {
        // The constructor arguments are null because only the list logic is used here.
        QuestionAdapter adapter = new QuestionAdapter(null, null, null);
        List<TestQuestionEntity> questions = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            TestQuestionEntity question = new TestQuestionEntity();
            question.setId(n);
            question.setQuestionNumber(n);
            // Questions 1 and 3 are answered with option 1; question 2 has 0, meaning unanswered.
            question.setSelectedOption(n == 2 ? 0 : 1);
            questions.add(question);
        }
        adapter.setQuestionList(questions);
        // Position 1 (question 2) is the only unanswered one. It is found from position 0, and
        // also from the last position 2 by wrapping round. Once it holds 4, nothing is unanswered
        // and the result is the position passed in, 2.
        assertEquals(1, adapter.getNextValidPos(0));
        assertEquals(1, adapter.getNextValidPos(2));
        questions.get(1).setSelectedOption(4);
        assertEquals(2, adapter.getNextValidPos(2));
    }

    /** Opens a set once the shipped data is in, as it is by the time the home screen shows it. */
    private static PaperActivity openSet(int set) {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        TestSupport.waitFor(() -> true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperActivity.class);
        intent.putExtra("question_set", set);
        return Robolectric.buildActivity(PaperActivity.class, intent).setup().get();
    }

    /** Runs a second of frames: the drawer slides as it is drawn, which Robolectric does not do by itself. */
    private static void settle(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance the clock by 960 ms.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.draw(canvas);
        }
    }

    private static ViewPager2 pager(PaperActivity paper) {
        View fragmentView = paper.getSupportFragmentManager().findFragmentByTag("QuestionFragment").getView();
        // The pager is expected as the fragment view's first child.
        return (ViewPager2) ((ViewGroup) fragmentView).getChildAt(0);
    }

    /** The binding of the question on screen, or null while it is not laid out. */
    private static QuestionItemBinding item(PaperActivity paper) {
        ViewPager2 pager = pager(paper);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0))
                .findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : ((QuestionAdapter.QuestionViewHolder) holder).binding;
    }

    private static void waitForQuestion(PaperActivity paper, int number) {
        // The question number is checked as well, so a holder still showing the previous question
        // does not count.
        TestSupport.waitFor(() -> pager(paper).getCurrentItem() == number - 1 && item(paper) != null
                && item(paper).getCurrQuestion().getQuestionNumber() == number);
    }

    /** Correct, "n / total" and incorrect, as the activity shows them. */
    private static List<String> counters(PaperActivity paper) {
        // Children 0 and 2 are groups whose second child holds the number; child 1 is the text
        // itself.
        ViewGroup bar = paper.findViewById(R.id.relativeLayout);
        return Arrays.asList(
                ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).getText().toString(),
                ((TextView) bar.getChildAt(1)).getText().toString(),
                ((TextView) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getText().toString());
    }

    private static void saveAnswer(int id, int option) {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Blocks until the write has run on the app's disk executor; any failure fails the
            // test.
            AppDatabase.DISK_IO.submit(() -> database.testQuestionDao().saveAnswer(id, option)).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The saved answers of a set, in question order. */
    static List<Integer> answers(int set) {
        List<Integer> answers = new ArrayList<>();
        try (Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).query(
                "SELECT selectedOption FROM testquestion WHERE questionSet = ? ORDER BY questionNumber",
                new Object[] {set})) {
            while (cursor.moveToNext()) {
                // A NULL selectedOption, for a question never answered or cleared, is read as null
                // rather than 0.
                answers.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
        }
        return answers;
    }
}
