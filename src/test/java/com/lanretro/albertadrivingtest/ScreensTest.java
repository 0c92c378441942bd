/*
 * Robolectric tests reach each screen the way a user does: open builds the home activity, clicks a
 * card, and builds whatever activity that click started. The list tests then poll with
 * TestSupport.waitFor, which drains the database executor and the main looper, until the adapter
 * holds the shipped rows and the RecyclerView has laid out children. Only then are the row views
 * read by child position. The last test binds the list item layout directly to check how an image
 * name becomes a drawable.
 */
package com.lanretro.albertadrivingtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanretro.albertadrivingtest.data.entity.TrafficSignalEntity;
import com.lanretro.albertadrivingtest.databinding.TrafficSignListItemBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() throws Exception {
        // Resetting here keeps answers and an open database singleton from carrying over into the
        // next test.
        TestSupport.resetDatabase();
    }

    /** Taps a home screen card and opens the screen it starts. */
    private static <T extends Activity> T open(int card, Class<T> screen) {
        // setup() moves the activity through create, start and resume, so its layout is inflated
        // and visible before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(card).performClick();
        // Robolectric records the started intent instead of launching it, so the screen is built
        // from that intent and receives any extras the home screen put on it.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void trafficSignsListTheShippedSigns() {
        TrafficSignsActivity activity = open(R.id.Traffic_sign_textview, TrafficSignsActivity.class);
        RecyclerView list = activity.findViewById(R.id.traffic_signs_rv);
        // Both conditions are needed: the count rises once the load reaches the adapter, but rows
        // exist only after a layout pass, and getChildAt(0) would be null before it.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0);
        // Child 0 of a row is its image and child 1 its caption.
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("Stop: come to a full stop and go only when it is safe.",
                ((TextView) first.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) first.getChildAt(0)).getDrawable());
    }

    @Test
    public void questionBankListsEveryQuestionWithItsAnswer() {
        QuestionBankActivity activity = open(R.id.Qestion_Bank_textview, QuestionBankActivity.class);
        RecyclerView list = activity.findViewById(R.id.question_bank_rv);
        // More than one child is required because the second row is read below.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 36 && list.getChildCount() > 1);
        ViewGroup second = (ViewGroup) list.getChildAt(1);
        assertEquals("2. A learner may drive only when beside them sits:",
                ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals("A fully licensed adult driver", ((TextView) second.getChildAt(1)).getText().toString());
    }

    @Test
    public void instructionsScreenShowsItsText() {
        InstructionsAndProcessActivity activity =
                open(R.id.instructions_process_textview, InstructionsAndProcessActivity.class);
        // texts skips views that are not visible, so both strings must actually be shown.
        assertTrue(TestSupport.texts(activity.findViewById(android.R.id.content)).containsAll(java.util.Arrays.asList(
                activity.getString(R.string.instructions_heading), activity.getString(R.string.process_text))));
    }

    @Test
    public void anUnknownImageNameLeavesNoImage() {
        // The binding is never attached to a list, so the image comes from the binding alone, with
        // no adapter or database involved.
        TrafficSignListItemBinding binding = TrafficSignListItemBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        TrafficSignalEntity sign = new TrafficSignalEntity();
        sign.setImagePath("sign_yield");
        binding.setCurrSignal(sign);
        binding.executePendingBindings();
        assertNotNull(binding.imageTrafficSignTextview.getDrawable());

        TrafficSignalEntity unknown = new TrafficSignalEntity();
        unknown.setImagePath("no_such_sign");
        binding.setCurrSignal(unknown);
        binding.executePendingBindings();
        // A known sign was bound first, so this proves an unknown name clears the old drawable
        // rather than keeping it.
        assertNull(binding.imageTrafficSignTextview.getDrawable());
        // A fresh entity has no image path set, which covers a missing name as well.
        binding.setCurrSignal(new TrafficSignalEntity());
        binding.executePendingBindings();
        assertNull(binding.imageTrafficSignTextview.getDrawable());
    }
}
