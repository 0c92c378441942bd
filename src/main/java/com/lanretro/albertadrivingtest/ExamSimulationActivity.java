/*
 * Runs the mock test inside one fragment container: an instruction screen first, then the exam
 * through startExam, then the result screen through startResult. At each stage it rearranges a
 * custom action bar's back arrow, home button and title. Leaving during the exam goes through the
 * confirmation dialog in dialog_exit, while on the result screen home finishes at once. After
 * recreation, onCreate inspects whichever fragment the container holds and rebuilds the matching
 * action bar state.
 */
package com.lanretro.albertadrivingtest;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ExamSimulationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_simulation);

        // Only on first creation; after recreation the FragmentManager restores the earlier
        // fragment itself, and adding here would stack a second instruction screen on top.
        if (savedInstanceState == null) {
            InstructionFragment instructionFragment = new InstructionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_exam_simulation, instructionFragment).commit();
        }

        // setDisplayOptions replaces every display flag, so this leaves only the custom view
        // shown, with no title or home icon.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setCustomView(R.layout.custom_action_bar_exam_simulation);

        // The action bar's views can be found from the activity only after setCustomView has
        // inflated them.
        TextView text_actionbar_textview = findViewById(R.id.text_actionbar_textview);
        text_actionbar_textview.setText(R.string.MOCK_TEST_STRING);

        LinearLayout arrow_back_action_imageview = findViewById(R.id.arrow_back_action_imageview);
        arrow_back_action_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayout home_actionbar_imageview = findViewById(R.id.home_actionbar_imageview);
        // Hidden on the instruction screen; startExam makes it visible and sets the same exit
        // listener.
        home_actionbar_imageview.setVisibility(View.INVISIBLE);
        home_actionbar_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_exit();
            }
        });

        // After recreation the restored exam or result screen gets its own action bar back.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container_exam_simulation);
        // Repeats what startExam does to the action bar, because those view changes are lost when
        // the activity is recreated.
        if (restored instanceof ExamSimulationFragment || restored instanceof ResultFragment) {
            arrow_back_action_imageview.setVisibility(View.GONE);
            findViewById(R.id.arrow_back_imageview).setVisibility(View.GONE);
            findViewById(R.id.blank_linear_layout).setVisibility(View.INVISIBLE);
            home_actionbar_imageview.setVisibility(View.VISIBLE);
        }
        if (restored instanceof ResultFragment) {
            text_actionbar_textview.setText("Result");
            // As in startResult, home on the result screen closes the activity without asking.
            home_actionbar_imageview.setOnClickListener(v -> finish());
        }
    }


    public void dialog_exit()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_box_exit);


        TextView message = dialog.findViewById(R.id.exit_message);
        message.setText("Are you sure you want to exit?");

        Button exit_yes = dialog.findViewById(R.id.exit_yes);
        Button exit_cancel = dialog.findViewById(R.id.exit_cancel);
        exit_yes.setText("Yes");
        exit_cancel.setText("Cancel");

        exit_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        exit_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the whole activity, not just the dialog; dismiss also takes down the
                // dialog's own window.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Only startExam gives a fragment this tag, so on the instruction or result screen the
        // lookup returns null and back finishes at once.
        ExamSimulationFragment frg = (ExamSimulationFragment) getSupportFragmentManager().findFragmentByTag("ExamSimulationFragment");

        // A tagged fragment that is present but not visible also finishes without the dialog.
        if(frg != null && frg.isVisible()) {
            dialog_exit();
        }
        else
        {
            finish();
        }
    }

    public void startExam() {
        Fragment fragment = new ExamSimulationFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace drops the instruction fragment. With no back stack entry, back can't return to
        // it, and onBackPressed handles back anyway.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container_exam_simulation, fragment, "ExamSimulationFragment")
                .commit();

        // Removing the back arrow leaves home, which asks for confirmation, as the on-screen way
        // out.
        LinearLayout arrow_imageview = findViewById(R.id.arrow_back_action_imageview);
        ImageView arrow =  findViewById(R.id.arrow_back_imageview);
        arrow.setVisibility(View.GONE);
        arrow_imageview.setVisibility(View.GONE);
        LinearLayout blank_linear_layout = findViewById(R.id.blank_linear_layout);
        // INVISIBLE rather than GONE, so the layout keeps its space.
        blank_linear_layout.setVisibility(View.INVISIBLE);

        TextView text_actionbar_textview = findViewById(R.id.text_actionbar_textview);
        text_actionbar_textview.setText(R.string.MOCK_TEST_STRING);

        LinearLayout home_actionbar_imageview = findViewById(R.id.home_actionbar_imageview);
        home_actionbar_imageview.setVisibility(View.VISIBLE);
        home_actionbar_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_exit();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * The boxed counts are passed unchanged to ResultFragment.newInstance. Under the tag
     * "ReviewFragment", onBackPressed's lookup finds nothing, so back finishes directly.
     */
    public void startResult(Long totalCorrect, Long totalIncorrect, Integer totalQuestions, Integer requiredPassingNum) {

        Fragment fragment = ResultFragment.newInstance(totalCorrect, totalIncorrect, totalQuestions, requiredPassingNum);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container_exam_simulation, fragment, "ReviewFragment") // newInstance() is a static factory method.
                .commit();
        TextView text_actionbar_textview = findViewById(R.id.text_actionbar_textview);
        text_actionbar_textview.setText("Result");
        LinearLayout home_actionbar_imageview = findViewById(R.id.home_actionbar_imageview);
        // Only the listener changes; home keeps the visibility that startExam set, and now closes
        // without confirmation.
        home_actionbar_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
