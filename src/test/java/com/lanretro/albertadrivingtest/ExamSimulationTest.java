/*
 * Robolectric tests of the exam simulation, from the instructions screen to the result screen.
 * They answer the 30 mock questions by clicking views in the pager's current view holder, and they
 * read the counters bar by child position. The timer is driven by advancing the main looper's
 * clock, and the exit dialog is checked on the instructions screen and during the exam. Each test
 * resets the shared database afterwards.
 */
package com.lanretro.albertadrivingtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanretro.albertadrivingtest.data.AppDatabase;
import com.lanretro.albertadrivingtest.databinding.MockQuestionItemBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExamSimulationTest {

    @After
    public void tearDown() throws Exception {
        // The database is a singleton shared by all tests, so saved rows would carry over into the
        // next test without this reset.
        TestSupport.resetDatabase();
    }

    @Test
    public void examRunsFromInstructionsToResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.exam_simulation_textview).performClick();
        // Built from the intent the card click started, so this also checks that the card launches
        // this activity.
        ExamSimulationActivity exam = Robolectric.buildActivity(ExamSimulationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager2 pager = start(exam);

        // 25 right answers, then 5 wrong ones.
        for (int n = 1; n <= 30; n++) {
            MockQuestionItemBinding item = item(pager);
            // For n up to 25 this picks the right option; after that, correct % 4 + 1 picks a
            // different one that is still in 1..4. For example, 4 gives 1 and 2 gives 3.
            int correct = item.getCurrQuestion().getCorrectOption();
            (n <= 25 ? option(item, correct) : option(item, correct % 4 + 1)).performClick();
            item.confirm.performClick();
            // Runs the confirm's posted UI work so the counters are updated before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            // After 27 answers, 25 are right and 2 are wrong, and the middle counter shows the
            // position as 27 / 30.
            if (n == 27) {
                assertEquals("25", counter(exam, 0));
                assertEquals("2", counter(exam, 2));
                assertEquals("27 / 30", counter(exam, 1));
            }
            // Question 30 has no page after it; after its confirm the result is expected instead.
            if (n < 30) {
                assertEquals(View.VISIBLE, item(pager).next.getVisibility());
                item(pager).next.performClick();
                // The next page's holder is bound later, and item returns null until it exists.
                TestSupport.waitFor(() -> item(pager) != null);
            }
        }
        assertResult(exam, 25, 5, true);
        // The mock answers leave the practice progress as it was.
        try (Cursor cursor = AppDatabase.getInstance(exam).query(
                "SELECT COUNT(*) FROM testquestion WHERE selectedOption > 0", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
    }

    @Test
    public void leavingMidExamAsksFirst() {
        ExamSimulationActivity instructions = Robolectric.buildActivity(ExamSimulationActivity.class).setup().get();
        // On the instructions screen, back finishes at once and shows no dialog.
        instructions.onBackPressed();
        assertTrue(instructions.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        ExamSimulationActivity exam = Robolectric.buildActivity(ExamSimulationActivity.class).setup().get();
        start(exam);
        // Once the exam has started, back asks first instead of finishing.
        exam.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?",
                ((TextView) dialog.findViewById(R.id.exit_message)).getText().toString());
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(exam.isFinishing());

        // The action bar's home icon opens the same exit dialog, and "yes" finishes the activity.
        exam.findViewById(R.id.home_actionbar_imageview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void timeRunningOutShowsTheResult() {
        ExamSimulationActivity exam = Robolectric.buildActivity(ExamSimulationActivity.class).setup().get();
        ViewPager2 pager = start(exam);
        MockQuestionItemBinding item = item(pager);
        option(item, item.getCurrQuestion().getCorrectOption()).performClick();
        item.confirm.performClick();
        // Still on the exam at 29 minutes; one more minute, 30 in total, ends the time. The result
        // then counts 1 correct and 0 incorrect, which fails against the 25 required.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(exam.getSupportFragmentManager().findFragmentByTag("ExamSimulationFragment").isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertResult(exam, 1, 0, false);
    }

    @Test
    public void passingNeedsTheRequiredNumberOfCorrectAnswers() {
        // This is the boundary: 25 of 30 meets the required 25 and passes, while 24 falls one
        // short and fails.
        assertEquals("Passed", verdict(ResultFragment.newInstance(25L, 5L, 30, 25)));
        assertEquals("Failed", verdict(ResultFragment.newInstance(24L, 6L, 30, 25)));
    }

    private static String verdict(Fragment fragment) {
        // A bare host activity; commitNow makes the fragment's view exist before it is read.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((TextView) fragment.requireView().findViewById(R.id.result_verdict)).getText().toString();
    }

    /** Starts the exam from the instructions and waits for its first question. */
    private static ViewPager2 start(ExamSimulationActivity exam) {
        exam.findViewById(R.id.start_exam_button).performClick();
        // Lets the fragment transaction started by the button run, so the fragment can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) exam.getSupportFragmentManager().findFragmentByTag("ExamSimulationFragment").requireView();
        // The pager is expected as the root's third child, so this depends on the layout's child
        // order.
        ViewPager2 pager = (ViewPager2) root.getChildAt(2);
        // Waits until all 30 questions are loaded and the first page's holder is bound.
        TestSupport.waitFor(() -> pager.getAdapter().getItemCount() == 30 && item(pager) != null);
        return pager;
    }

    private static void assertResult(ExamSimulationActivity exam, int correct, int incorrect, boolean passed) {
        // Runs the pending switch to the result fragment before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Result", ((TextView) exam.findViewById(R.id.text_actionbar_textview)).getText().toString());
        assertEquals("Correct: " + correct, text(exam, R.id.result_correct));
        assertEquals("Incorrect: " + incorrect, text(exam, R.id.result_incorrect));
        assertEquals("Total questions: 30", text(exam, R.id.result_total));
        assertEquals("Required to pass: 25", text(exam, R.id.result_required));
        assertEquals(passed ? "Passed" : "Failed", text(exam, R.id.result_verdict));
    }

    private static String text(ExamSimulationActivity exam, int id) {
        return ((TextView) exam.findViewById(id)).getText().toString();
    }

    /** Correct (0), "n / total" (1) and incorrect (2) on the exam screen. */
    private static String counter(ExamSimulationActivity exam, int index) {
        ViewGroup bar = exam.findViewById(R.id.relativeLayout);
        View view = bar.getChildAt(index);
        // Children 0 and 2 are groups whose second child holds the number; child 1 is itself the
        // text view.
        return ((TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(1) : view)).getText().toString();
    }

    private static MockQuestionItemBinding item(ViewPager2 pager) {
        // ViewPager2 keeps its RecyclerView as child 0. The holder is null while the current page
        // is not bound.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0))
                .findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? null : ((ExamSimulationFragment.MockQuestionViewHolder) holder).binding;
    }

    private static View option(MockQuestionItemBinding item, int option) {
        // Options are numbered from 1, so option 1 maps to index 0. A number outside 1..4 throws
        // an index error.
        return new View[] {item.option1, item.option2, item.option3, item.option4}[option - 1];
    }
}
