/*
 * Runs one practice test: it reads the chosen set number from the launching intent, loads that
 * set's questions through TestQuestionViewModel, and hosts a question fragment plus a review
 * fragment in a side drawer. The view model's live counts and current question number are copied
 * into the layout binding, and the action bar's review button reads them back. A one-shot observer
 * on the question list picks the starting question and offers to resume when answers are already
 * saved. A banner ad loads once the ads SDK has initialized and its container is laid out, and it
 * follows the activity's pause, resume and destroy.
 */
package com.lanretro.albertadrivingtest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanretro.albertadrivingtest.data.entity.TestQuestionEntity;
import com.lanretro.albertadrivingtest.databinding.ActivityPaperBinding;
import com.lanretro.albertadrivingtest.viewmodel.TestQuestionViewModel;

import java.util.List;

public class PaperActivity extends AppCompatActivity {
    private static final String TAG = "PaperActivity";
    /**
     * Holds the live question number and totals; the review button's click handler reads the
     * question number back from it.
     */
    private ActivityPaperBinding mBinding;
    private TestQuestionViewModel mViewModel;
    private FrameLayout adContainerView;
    private com.google.android.gms.ads.AdView mAdMobAdView;
    /**
     * Kept so that onDestroy can dismiss a resume dialog that is still on screen.
     */
    private Dialog mResumeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityPaperBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing; the same number selects the title below.
        Integer questionSet = intent.getIntExtra("question_set", 1);

        if (mViewModel == null) {
            // The provider hands back the same view model across configuration changes, so loaded
            // questions and counts survive rotation.
            mViewModel = new ViewModelProvider(this).get(TestQuestionViewModel.class);
            mViewModel.setQuestionSet(questionSet);
            // observer runs only once: it picks the starting question and then unregisters itself.
            mViewModel.getQuestions().observe(this, observer);

            // Set the Number of Correct in the UI


            subscribeCorrect(mViewModel.getmNumberOfCorrect());

            // Set the Number of Incorrect in the UI

            subscribeIncorrect(mViewModel.getmNumberOfIncorrect());

            // Set the current Question
            subscribeCurrentPosition(mViewModel.getCurrentQuestionNumber());
        }

        // Only on a fresh start: after recreation the fragment manager restores both fragments
        // under the same tags, and adding them again would stack duplicates.
        if (savedInstanceState == null) {

            QuestionsFragment questionFragment = new QuestionsFragment();
            // showQuestion finds this fragment later by this tag.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, questionFragment, "QuestionFragment").commit();

            ReviewFragment reviewFragment = new ReviewFragment();
            // showReview looks this fragment up by this tag.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_review, reviewFragment, "ReviewFragment").commit();

        }
        // Swaps the default title bar for a custom layout; the title and the two buttons below can
        // only be found after setCustomView has inflated it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_paper);
        getSupportActionBar().getCustomView();

        TextView tvTitle = findViewById(R.id.text_actionbar_textview);
        // The chapters array is indexed from zero, so set 1 takes entry 0 and set 3 takes entry 2.
        tvTitle.setText(getResources().getStringArray(R.array.chapters)[questionSet - 1]);

        LinearLayout threeLineImageView = findViewById(R.id.three_line_actionbar_imageview);
        threeLineImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the value subscribeCurrentPosition copied into the binding. Before the
                // first value arrives it is null and the tap is ignored, and Math.toIntExact
                // throws if the number does not fit an int.
                Long questionNumber = mBinding.getQuestionNumber();
                if (questionNumber != null)
                    showReview(Math.toIntExact(questionNumber));
            }
        });

        LinearLayout homeImageView = findViewById(R.id.home_actionbar_imageview);
        homeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and goes back to the previous one on the back stack.
                finish();
            }
        });

        // Google Mobile Ads SDK initialization
        initializeAdMobAd();



    }

    private void initializeAdMobAd() {

        // With this flag off, mAdMobAdView stays null, so the lifecycle methods below skip their
        // ad calls.
        if(Constants.IS_ADMOB_AD_ENABLED) {

            Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d(TAG, "MobileAds initialization complete");

                    if (Constants.IS_ADMOB_BANNER_AD_ENABLED) {

                        // Assigned only here, so loadAdMobBanner and getAdSize rely on this
                        // running first.
                        adContainerView = findViewById(R.id.ad_view_container_paper);

                        // Since we're loading the banner based on the adContainerView size, we need to wait until this
                        // view is laid out before we load the ad.
                        adContainerView
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadAdMobBanner();

                                    }
                                });
                    }
                }
            });
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Null until loadAdMobBanner has run.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        // A recreated activity asks again, so the old window goes with this one.
        if (mResumeDialog != null) {
            mResumeDialog.dismiss();
        }
        super.onDestroy();
    }

    private void loadAdMobBanner() {

        Log.d(TAG, "Loading Banner");
        // Create an ad view.

        mAdMobAdView = new com.google.android.gms.ads.AdView(this);
        mAdMobAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        // If a banner is loaded again, the container keeps only the newest ad view.
        adContainerView.addView(mAdMobAdView);

        // Calculate the adaptive ad size.
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        mAdMobAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        Log.d(TAG, "Loading Ad");

        mAdMobAdView.loadAd(adRequest);
    }

    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private com.google.android.gms.ads.AdSize getAdSize() {

        Log.d(TAG, "Getting Ad size");
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in pixels, or zero if the container has not yet been measured.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The SDK takes the width in density-independent pixels: a 1080-pixel container at density
        // 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        Log.d(TAG, "Computed adWidth - " + adWidth);

        // The SDK picks the banner height for this width and the current orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void subscribeCurrentPosition( LiveData<Long> currentQuestionPosition) {
        // Observers are tied to this activity's lifecycle, so they stop on destroy and need no
        // removal; null values are skipped, and the last number stays shown.
        currentQuestionPosition.observe(this, value -> {
            if( value != null ) {
                mBinding.setQuestionNumber(value);
            }
        });

    }

    private void subscribeCorrect(LiveData<Long> numberOfCorrect) {
        // Works like the position observer: each non-null count goes into the binding for the
        // layout to display.
        numberOfCorrect.observe(this, value -> {
            if(value != null) {
                mBinding.setTotalCorrect(value);
            }
        });
    }

    private void subscribeIncorrect(LiveData<Long> numberOfIncorrect) {
        numberOfIncorrect.observe(this, value -> {
            if(value != null) {
                mBinding.setTotalIncorrect(value);
            }
        });
    }

    /**
     * Yes keeps the saved answers and the starting question the observer already chose. No clears
     * the set's answers through the view model and restarts at question 1.
     */
    private void askToResume(List<TestQuestionEntity> testQuestions) {
        final Dialog dialog = new Dialog(PaperActivity.this);
        mResumeDialog = dialog;
        // The window feature must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_box_resume);

        TextView message = dialog.findViewById(R.id.resume_message);
        message.setText(R.string.RESUME_DIALOG_STRING);


        Button yes_action = dialog.findViewById(R.id.dialog_resume_yes);
        Button no_action = dialog.findViewById(R.id.dialog_resume_no);

        final String yes = getString(R.string.YES_STRING);
        yes_action.setText(yes);

        final String no = getString(R.string.NO_STRING);
        no_action.setText(no);

        yes_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.clearQuestionSet(testQuestions);
                mViewModel.setCurrentQuestionNumber(1L);

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Picks the starting question from the first list delivered and then unregisters itself, so
     * later saves of answers neither move the user nor reopen the dialog.
     */
    Observer observer = new Observer<List<TestQuestionEntity>>() {
        @Override
        public void onChanged(@Nullable final List<TestQuestionEntity> testQuestions) {
        // A question counts as answered when its selected option is non-null and above 0.
        if(testQuestions != null && testQuestions.stream().anyMatch(testQuestion -> testQuestion.getSelectedOption() != null && testQuestion.getSelectedOption() > 0)) {

            // Takes the first unanswered question in list order; with questions 1 to 5 answered
            // out of 20, it is question 6.
            TestQuestionEntity nextQuestion = testQuestions.stream().filter(testQuestion -> testQuestion.getSelectedOption()==null || testQuestion.getSelectedOption()<1).findFirst().orElse(null);
            // Nothing is left unanswered, so with 20 of 20 answered the current number becomes 20,
            // the last question.
            if(nextQuestion == null) {
                // we have reached the last question of the paper
                mViewModel.setCurrentQuestionNumber((long) testQuestions.size());
            } else {
                mViewModel.setCurrentQuestionNumber((long) nextQuestion.getQuestionNumber());
            }

            mBinding.setTotalQuestions((long) testQuestions.size());


            askToResume(testQuestions);
        } else if(testQuestions != null) {
            // No answers have been saved, so the test starts at question 1 without asking.
            mBinding.setTotalQuestions((long) testQuestions.size());
            mViewModel.setCurrentQuestionNumber(1L);
        }
        // This also runs for a null list, so a null first delivery means this observer chooses no
        // starting question.
        mViewModel.getQuestions().removeObserver(this);
        }
    };

    /**
     * Toggles the review drawer: if the drawer is open it closes it, otherwise it shows the review
     * fragment and opens the drawer.
     */
    public void showReview(Integer questionNumber) {

        ReviewFragment reviewFragment  = (ReviewFragment)getSupportFragmentManager().findFragmentByTag("ReviewFragment");

        if (mBinding.drawerLayout.isDrawerOpen(mBinding.fragmentContainerReview)) {
            mBinding.drawerLayout.closeDrawer(mBinding.fragmentContainerReview);

        } else{
            getSupportFragmentManager().beginTransaction().show(reviewFragment).commit();
            mBinding.drawerLayout.openDrawer(mBinding.fragmentContainerReview);
        }
    }

    /**
     * Acts only while the review drawer is open, closing it and showing the question fragment; if
     * the drawer is shut it does nothing.
     */
    public void showQuestion(Integer currentQuestionNumber) {

        QuestionsFragment questionsFragment  = (QuestionsFragment)getSupportFragmentManager().findFragmentByTag("QuestionFragment");

        if (mBinding.drawerLayout.isDrawerOpen(mBinding.fragmentContainerReview)) {
            mBinding.drawerLayout.closeDrawer(mBinding.fragmentContainerReview);
            getSupportFragmentManager().beginTransaction().show(questionsFragment).commit();
        }
    }
}
