/*
 * Drives the app's home screen. It sets up six heading tiles and eighteen test rows, shows
 * per-test and per-section progress from the view model's question-set list, and sends every tile
 * and row tap through an optional interstitial ad. onCreate wires the views, subscribes to the
 * list and then starts the ads SDK; each list delivery repaints the rows, adds up attempted
 * questions and may offer a feedback dialog. That dialog is gated by three things together: the
 * navigation flag set before each departure, a stored one-hour timestamp and a stored opt-out
 * flag. The banner and interstitial references are shared with the lifecycle callbacks, which
 * pause, resume, reload or destroy them.
 */
package com.lanretro.albertadrivingtest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lanretro.albertadrivingtest.data.FeedbackSender;
import com.lanretro.albertadrivingtest.data.entity.QuestionSetTuple;
import com.lanretro.albertadrivingtest.viewmodel.MainProgressViewModel;

import java.util.List;

/**
 * Keeps the ad objects and the running attempted-question count as instance state; every other
 * view reference lives only inside onCreate and the listeners that capture it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * A delivery offers the feedback dialog only when the summed attempted count is strictly
     * greater than this, so at least 21 attempted questions across all sets are needed.
     */
    public static final int NUM_QUESTIONS_FEEDBACK = 20;
    private static final String TAG = "MainActivity";
    /**
     * This preference file holds the feedback dialog's last-shown time in milliseconds and a flag
     * that turns the dialog off for good once the user submits text or taps the happy button.
     */
    private static final String PREFS_NAME = "FeedbackDialogPrefs";
    private static final String KEY_LAST_SHOWN = "lastShown";
    private static final String KEY_CAN_SHOW_FEEDBACK = "canshowfeedback";
    private static final String KEY_CAN_SHOW_GOOGLE_REVIEW = "canshowgooglereview";
    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), the minimum gap between two showings
     * of the feedback dialog.
     */
    private static final long ONE_HOUR = 3600000;

    private int mRating;
    /**
     * Sum of attempted questions over every set in the latest list delivery. fillProgress adds to
     * it and the observer zeroes it before each repaint, so it never carries over between
     * deliveries.
     */
    private Integer mTotalQuestionsAttempted = 0;

    /**
     * Banner host, looked up only after the ads SDK finishes initializing with banners enabled;
     * getAdSize reads its width.
     */
    private FrameLayout adContainerView;
    /**
     * Null until loadAdMobBanner runs, which is why the pause, resume and destroy hooks check it
     * first.
     */
    private AdView mAdMobAdView;
    /**
     * Holds one ready interstitial or null; when it is null, navigation starts the next screen at
     * once instead of showing an ad.
     */
    private InterstitialAd mAdMobInterstitialAd;

    private MainProgressViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, including the section lookups that
        // headingClick does on the activity itself.
        setContentView(R.layout.activity_main);

        FrameLayout mTopicsTextView;
        FrameLayout mTrafficSignTextView;
        FrameLayout mInstructionsProcessTextView;
        FrameLayout mPracticePaperTextView;
        FrameLayout mQuestionBankTextView;
        FrameLayout mExamSimulationTextview;

        // Row layouts are final because the observer's anonymous class captures them to refill
        // their progress on each delivery.
        final LinearLayout mTopicsTest1;
        final LinearLayout mTopicsTest2;
        final LinearLayout mTopicsTest3;
        final LinearLayout mTopicsTest4;
        final LinearLayout mTopicsTest5;
        final LinearLayout mTopicsTest6;
        final LinearLayout mTopicsTest7;
        final LinearLayout mTopicsTest8;
        final LinearLayout mTopicsTest9;
        final LinearLayout mTopicsTest10;
        final LinearLayout mTopicsTest11;

        final LinearLayout mPaperTest1;
        final LinearLayout mPaperTest2;
        final LinearLayout mPaperTest3;
        final LinearLayout mPaperTest4;
        final LinearLayout mPaperTest5;
        final LinearLayout mPaperTest6;
        final LinearLayout mPaperTest7;

        // The two section-wide bars are also captured by the observer and filled by
        // fillOverAllProgress.
        final ProgressBar progressBarTopics = findViewById(R.id.progress_bar_topics);
        final ProgressBar progressBarPractice = findViewById(R.id.progress_bar_practice);

        //topics_textview
        mTopicsTextView = findViewById(R.id.topics_textview);
        // The numbers 1 to 6 pick headingClick's branch: 1 and 3 make tiles that expand a hidden
        // list, and the rest make tiles that open other screens.
        headingClick(mTopicsTextView, 1);

        //Traffic_sign_textview
        mTrafficSignTextView = findViewById(R.id.Traffic_sign_textview);
        headingClick(mTrafficSignTextView, 2);

        //practice_paper_textview
        mPracticePaperTextView = findViewById(R.id.practice_paper_textview);
        headingClick(mPracticePaperTextView, 3);

        //Question_Bank_textview
        mQuestionBankTextView = findViewById(R.id.Qestion_Bank_textview);
        headingClick(mQuestionBankTextView, 4);

        //Exam Simulation textview
        mExamSimulationTextview = findViewById(R.id.exam_simulation_textview);
        headingClick(mExamSimulationTextview, 5);

        //instructions_process_textview
        mInstructionsProcessTextView = findViewById(R.id.instructions_process_textview);
        headingClick(mInstructionsProcessTextView, 6);


        //Topics Paper Tests
        //Test 1
        mTopicsTest1 = findViewById(R.id.topics_paper_1_textview);
        // Paper numbers 1 to 11 are the topic tests. practiceTest uses each number both as the
        // chapter-title index (number minus one) and as the question_set extra for the test
        // screen.
        practiceTest(mTopicsTest1, 1);

        //Test 2
        mTopicsTest2 = findViewById(R.id.topics_paper_2_textview);
        practiceTest(mTopicsTest2, 2);

        //Test 3
        mTopicsTest3 = findViewById(R.id.topics_paper_3_textview);
        practiceTest(mTopicsTest3, 3);

        //Test 4
        mTopicsTest4 = findViewById(R.id.topics_paper_4_textview);
        practiceTest(mTopicsTest4, 4);

        //Test 5
        mTopicsTest5 = findViewById(R.id.topics_paper_5_textview);
        practiceTest(mTopicsTest5, 5);

        //Test 6
        mTopicsTest6 = findViewById(R.id.topics_paper_6_textview);
        practiceTest(mTopicsTest6, 6);

        //Test 7
        mTopicsTest7 = findViewById(R.id.topics_paper_7_textview);
        practiceTest(mTopicsTest7, 7);

        //Test 8
        mTopicsTest8 = findViewById(R.id.topics_paper_8_textview);
        practiceTest(mTopicsTest8, 8);

        //Test 9
        mTopicsTest9 = findViewById(R.id.topics_paper_9_textview);
        practiceTest(mTopicsTest9, 9);

        //Test 10
        mTopicsTest10 = findViewById(R.id.topics_paper_10_textview);
        practiceTest(mTopicsTest10, 10);

        //Test 11
        mTopicsTest11 = findViewById(R.id.topics_paper_11_textview);
        practiceTest(mTopicsTest11, 11);

        //Practice Paper Tests

        //Test 1
        mPaperTest1 = findViewById(R.id.practice_paper_1_textview);
        // Practice papers continue the numbering at 12 to 18, so paper n lines up with list index
        // n − 1 in the observer below.
        practiceTest(mPaperTest1, 12);

        //Test 2
        mPaperTest2 = findViewById(R.id.practice_paper_2_textview);
        practiceTest(mPaperTest2, 13);

        //Test 3
        mPaperTest3 = findViewById(R.id.practice_paper_3_textview);
        practiceTest(mPaperTest3, 14);

        //Test 4
        mPaperTest4 = findViewById(R.id.practice_paper_4_textview);
        practiceTest(mPaperTest4, 15);

        //Test 5
        mPaperTest5 = findViewById(R.id.practice_paper_5_textview);
        practiceTest(mPaperTest5, 16);

        //Test 6
        mPaperTest6 = findViewById(R.id.practice_paper_6_textview);
        practiceTest(mPaperTest6, 17);

        //Test 7
        mPaperTest7 = findViewById(R.id.practice_paper_7_textview);
        practiceTest(mPaperTest7, 18);

        // A new activity instance starts with a null field, so this runs on every onCreate.
        // ViewModelProvider returns the same view model across configuration changes, and
        // observing with this activity ties the subscription to its lifecycle.
        if (mViewModel == null){
            mViewModel = new ViewModelProvider(this).get(MainProgressViewModel.class);
            mViewModel.getQuestionSetList().observe(this, new Observer<List<QuestionSetTuple>>() {
                @Override
                public void onChanged(List<QuestionSetTuple> questionSetTuples) {
                    // Null or empty deliveries leave the screen untouched. A non-empty list is
                    // read at fixed indexes 0 to 17, so it must hold at least eighteen sets in the
                    // same order as the rows above.
                    if (questionSetTuples != null && questionSetTuples.size() > 0) {
                        // Each delivery tallies the sets afresh.
                        mTotalQuestionsAttempted = 0;

                        // Topics
                        fillProgress(mTopicsTest1, questionSetTuples.get(0));
                        fillProgress(mTopicsTest2, questionSetTuples.get(1));
                        fillProgress(mTopicsTest3, questionSetTuples.get(2));
                        fillProgress(mTopicsTest4, questionSetTuples.get(3));
                        fillProgress(mTopicsTest5, questionSetTuples.get(4));
                        fillProgress(mTopicsTest6, questionSetTuples.get(5));
                        fillProgress(mTopicsTest7, questionSetTuples.get(6));
                        fillProgress(mTopicsTest8, questionSetTuples.get(7));
                        fillProgress(mTopicsTest9, questionSetTuples.get(8));
                        fillProgress(mTopicsTest10, questionSetTuples.get(9));
                        fillProgress(mTopicsTest11, questionSetTuples.get(10));
                        // The topic section bar covers indexes 0 through 10 inclusive, the eleven
                        // topic rows.
                        fillOverAllProgress(questionSetTuples, 0, 10, progressBarTopics);

                        // Practice Paper
                        fillProgress(mPaperTest1, questionSetTuples.get(11));
                        fillProgress(mPaperTest2, questionSetTuples.get(12));
                        fillProgress(mPaperTest3, questionSetTuples.get(13));
                        fillProgress(mPaperTest4, questionSetTuples.get(14));
                        fillProgress(mPaperTest5, questionSetTuples.get(15));
                        fillProgress(mPaperTest6, questionSetTuples.get(16));
                        fillProgress(mPaperTest7, questionSetTuples.get(17));
                        // The practice section bar covers indexes 11 through 17, the seven paper
                        // rows.
                        fillOverAllProgress(questionSetTuples, 11, 17, progressBarPractice);

                        // Feedback
                        if (mTotalQuestionsAttempted > NUM_QUESTIONS_FEEDBACK){
                            // The count is complete here only because both fillProgress passes
                            // above have run; for example, 15 attempted in topics plus 10 in
                            // papers gives 25, which passes the threshold. The dialog check reads
                            // the navigation flag before the reset below clears it. So it can pass
                            // only on the first delivery after a tile or row tap; later deliveries
                            // see false until the next departure.
                            showFeedbackDialogIfNeeded(MainActivity.this);
                        }
                        //Reset back to false
                        NavigationTracker.setDidNavigate(MainActivity.this, false);
                    }
                }
            });
        }
        // Ads start after the views and observer are set up. The SDK calls back asynchronously, so
        // banner and interstitial loading happen later.
        initializeAdMobAd();

    }

    /**
     * Unlike fillProgress, the section bar gets raw counts, not a percentage. Max is the summed
     * question total over indexes first through last inclusive, progress is the summed attempts,
     * and null counts are skipped. With eleven sets of 50 questions and 40 attempted, the bar
     * reads 40 of 550.
     */
    private void fillOverAllProgress(List<QuestionSetTuple> questionSetTuples, int first, int last, ProgressBar progressBar) {
        int total = 0;
        int totalAttempted = 0;
        for (int i =  first; i <= last; i++){
            QuestionSetTuple questionSetTuple = questionSetTuples.get(i);
            if (questionSetTuple.getQuestionsAttempted() != null)
                totalAttempted += questionSetTuple.getQuestionsAttempted();
            if (questionSetTuple.getQuestionsTotal() != null)
                total += questionSetTuple.getQuestionsTotal();
        }
        progressBar.setMax(total);
        progressBar.setProgress(totalAttempted);
        // INVISIBLE rather than GONE keeps the bar's space in the layout when nothing in the
        // section has been attempted.
        if (totalAttempted > 0){
            progressBar.setVisibility(View.VISIBLE);
        }
        else{
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void initializeAdMobAd() {

        // With this flag off, SDK initialization is skipped and no banner is created here.
        if (!Constants.IS_ADMOB_AD_ENABLED){
            return;
        }
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "MobileAds initialization complete");
                if (Constants.IS_ADMOB_INTERSTITIAL_AD_ENABLED)
                    loadAdMobIntersitialAd();
                if (Constants.IS_ADMOB_BANNER_AD_ENABLED) {
                    adContainerView = findViewById(R.id.ad_view_container_main);
                    // Posting to the container delays the banner until after layout, so getAdSize
                    // can read a non-zero container width.
                    adContainerView.post(() -> loadAdMobBanner());
                }
            }
        });
    }

    /**
     * Three conditions must all hold. The stored opt-out flag must still be true (it defaults to
     * true). At least ONE_HOUR must have passed since the stored time; that time defaults to 0, so
     * a first showing always passes this test. The navigation flag must be set. The timestamp is
     * written when the dialog opens, whatever the user then picks, so after tapping not now the
     * dialog still waits an hour.
     */
    public void showFeedbackDialogIfNeeded(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean canShowFeedback = prefs.getBoolean(KEY_CAN_SHOW_FEEDBACK, true);
        long lastShown = prefs.getLong(KEY_LAST_SHOWN, 0);
        long now = System.currentTimeMillis();

        if (canShowFeedback && now - lastShown >= ONE_HOUR && NavigationTracker.getDidNavigate(this)) {
            showFeedback();
            // Update the timestamp to now
            prefs.edit().putLong(KEY_LAST_SHOWN, now).apply();
        }

    }

    private void showFeedback() {

        // The dialog has two stages in one layout: a row of three choices, then a text form
        // revealed by the feedback button.
        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_box_feedback);

        LinearLayout all_buttons = dialog.findViewById(R.id.buttons_all);
        Button happyButton = dialog.findViewById(R.id.happy_button);
        Button feedbackButton = dialog.findViewById(R.id.feedback_button);
        Button notNowButton = dialog.findViewById(R.id.not_now_button);

        LinearLayout feedbackForm = dialog.findViewById(R.id.feedback_form);
        Button submitButton = dialog.findViewById(R.id.submit_button);
        EditText feedbackText = dialog.findViewById(R.id.feedback_text);
        TextView characterCountText = dialog.findViewById(R.id.character_count_text);
        // The counter starts at 0 over the resource limit. This code only displays the limit and
        // never trims the text.
        int maxCharacterCount = getResources().getInteger(R.integer.max_character_length);
        characterCountText.setText("0 / " + maxCharacterCount);

        feedbackText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is hidden whenever the field becomes empty, so once text has been typed
                // and cleared, a blank feedback string cannot be sent.
                int length = s.length();
                characterCountText.setText(length + " / " + maxCharacterCount);
                if (length == 0) {
                    submitButton.setVisibility(View.GONE);
                } else {
                    submitButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Not now only closes the dialog. The opt-out flag stays true, so the dialog can return
        // once the hour has passed and another navigation happens.
        notNowButton.setOnClickListener(view -> dialog.dismiss());

        // Submitting sends the text, closes the dialog and sets the opt-out flag so the dialog is
        // never offered again.
        submitButton.setOnClickListener(view -> {
            String feedback = feedbackText.getText().toString();
            sendFeedback(feedback);
            dialog.dismiss();
            setCanShowFeedback(this, false);
        });

        // Swaps the button row for the form and asks the input method to show the keyboard on the
        // focused field.
        feedbackButton.setOnClickListener(view -> {
            all_buttons.setVisibility(View.GONE);
            feedbackForm.setVisibility(View.VISIBLE);
            feedbackText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(feedbackText, InputMethodManager.SHOW_IMPLICIT);
        });

        // The happy path launches the in-app review flow and, like submitting, turns the dialog
        // off permanently.
        happyButton.setOnClickListener(view -> {
            showGoogleReview();
            dialog.dismiss();
            setCanShowFeedback(this, false);
        });

        dialog.show();
    }

    /**
     * Writes the opt-out flag asynchronously with apply(); showFeedbackDialogIfNeeded reads it
     * from the same preference file.
     */
    private void setCanShowFeedback(Context context, boolean canShow) {

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(KEY_CAN_SHOW_FEEDBACK, canShow).apply();

    }

    /**
     * Hands the text and this activity to FeedbackSender.saveFeedback; no result is checked here.
     */
    private void sendFeedback(String feedback) {
        FeedbackSender sender = new FeedbackSender();
        sender.saveFeedback(feedback, this);
    }

    /**
     * Requests review info asynchronously and launches the flow only when that request succeeds; a
     * failed request is logged and nothing is shown.
     */
    private void showGoogleReview() {

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                // launchReviewFlow needs this activity and the ReviewInfo returned by the request,
                // so it can only run inside the first task's completion.
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(flowTask -> {
                    // The API does not report whether the user actually submitted a review
                });
            } else {
                Log.w("Main Activity", "Error when requesting review");
            }
        });
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // Pauses the banner before the superclass call, the mirror of resume, which runs after it.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();

        // Loads a fresh interstitial on every resume. This refills the slot that showing an ad
        // leaves null before the next screen opens.
        if (Constants.IS_ADMOB_INTERSTITIAL_AD_ENABLED)
            loadAdMobIntersitialAd();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new AdView on each call and clears the container first, so the container never
     * holds more than one banner. Replacing the field means the lifecycle hooks act on the current
     * banner.
     */
    private void loadAdMobBanner() {
        // Create an ad request.
        Log.d(TAG, "Loading Banner");
        mAdMobAdView = new AdView(this);
        mAdMobAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(mAdMobAdView);
        AdSize adSize = getAdSize();
        mAdMobAdView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        // Start loading the ad in the background.
        Log.d(TAG, "Loading Ad");
        mAdMobAdView.loadAd(adRequest);
    }

    /**
     * Converts the available width from pixels to density-independent units: container width
     * divided by density, or screen width when the container has not been laid out yet (width 0).
     * For example, 1080 pixels at density 2.625 gives 411.4, truncated to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Log.d(TAG, "Getting Ad size");
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float containerAdWidth = adContainerView.getWidth();
        int adWidth = (int) ((containerAdWidth == 0 ? widthPixels : containerAdWidth) / density) ;

        Log.d(TAG, "Computed adWidth - " + adWidth);
        // Determine the width of the screen and adjust the width accordingly
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts an asynchronous load, and the field is set only in the callbacks. A tap before
     * loading finishes finds null and navigates without an ad, and a failed load clears any
     * earlier ad.
     */
    public void loadAdMobIntersitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mAdMobInterstitialAd reference will be null until
                        // an ad is loaded.
                        mAdMobInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        mAdMobInterstitialAd = null;
                    }
                });
    }

    /**
     * Every tile and row tap goes through here; with interstitials off, the target screen starts
     * at once.
     */
    private void showInterstitial(Intent intent){
        if (Constants.IS_ADMOB_INTERSTITIAL_AD_ENABLED){
            showAdMobInterstitial(intent);
        }
        else{
            startActivity(intent);
        }
    }

    /**
     * The callback is set before show so that both dismissal and show failure are caught. In
     * either case the ad reference is cleared and the deferred intent is started, so the user
     * still reaches the target screen.
     */
    private void showAdMobInterstitial(final Intent intent) {
        if (mAdMobInterstitialAd != null) {
            mAdMobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.d(TAG, "Ad dismissed fullscreen content.");
                    mAdMobInterstitialAd = null;
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.");
                    mAdMobInterstitialAd = null;
                    startActivity(intent);
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.");
                }
            });
            // Navigation happens in the callback above, not after this call returns.
            mAdMobInterstitialAd.show(MainActivity.this);
        }
        else{
            startActivity(intent);
        }
    }

    /**
     * Fills one test row: the question-count label, a rounded percentage on the row bar, and
     * exactly one of three status icons (start, in progress, completed). Attempting 13 of 50 gives
     * round(26.0) = 26; 1 of 3 gives round(33.3) = 33.
     */
    private void fillProgress(LinearLayout paperLinearLayout, QuestionSetTuple obj){

        ProgressBar progressBar = paperLinearLayout.findViewById(R.id.progressBar);

        TextView no_of_questions = paperLinearLayout.findViewById(R.id.fifty_textview);
        no_of_questions.setText(String.format("%d Questions", obj.getQuestionsTotal()));

        // Only rows with attempts add to the running total. A row with zero attempts shows its
        // start icon and hides its bar.
        if (obj.getQuestionsAttempted() > 0){

            //Tally it up
            mTotalQuestionsAttempted += obj.getQuestionsAttempted();

            int progress = Math.round(((float) obj.getQuestionsAttempted()/obj.getQuestionsTotal())*100);
            progressBar.setProgress(progress);
            progressBar.setVisibility(View.VISIBLE);
            // Integer.equals compares values, so a row counts as completed only when attempts
            // exactly equal the total.
            if (obj.getQuestionsAttempted().equals(obj.getQuestionsTotal())){
                paperLinearLayout.findViewById(R.id.test_imageview_completed).setVisibility(View.VISIBLE);
                paperLinearLayout.findViewById(R.id.test_imageview_start).setVisibility(View.GONE);
                paperLinearLayout.findViewById(R.id.test_imageview_progress).setVisibility(View.GONE);
            }
            else{
                paperLinearLayout.findViewById(R.id.test_imageview_progress).setVisibility(View.VISIBLE);
                paperLinearLayout.findViewById(R.id.test_imageview_start).setVisibility(View.GONE);
                paperLinearLayout.findViewById(R.id.test_imageview_completed).setVisibility(View.GONE);
            }
        }
        else{
            progressBar.setVisibility(View.INVISIBLE);
            paperLinearLayout.findViewById(R.id.test_imageview_progress).setVisibility(View.GONE);
            paperLinearLayout.findViewById(R.id.test_imageview_start).setVisibility(View.VISIBLE);
            paperLinearLayout.findViewById(R.id.test_imageview_completed).setVisibility(View.GONE);
        }

    }
    /**
     * Values 1 and 3 turn the tile into a toggle for a hidden list. Values 2, 4 and 6 open a
     * screen with the heading number as an extra, and 5 opens the exam screen with no extra. Any
     * value outside 1 to 5 takes the final branch.
     */
    private void headingClick(FrameLayout mFrameLayout, int heading) {
        //topics
        if (heading == 1){

            // The topics tile uses its own view ids, unlike the other tiles, which share
            // heading_textview, explanation_textview and image_textview.
            TextView heading_textView =
                    mFrameLayout.findViewById(R.id.topics_heading_textview);
            TextView explanation_textView =
                    mFrameLayout.findViewById(R.id.topics_explanation_textview);
            ImageView image_textView =
                    mFrameLayout.findViewById(R.id.topics_image_textview);


            heading_textView.setText(R.string.drivers_guide);
            explanation_textView.setText(R.string.drivers_guide_tests_description);

            image_textView.setImageResource(R.drawable.topics_icon);

            // The hidden list and arrow are looked up on the whole activity, not inside the tile,
            // so they must exist in activity_main.
            final LinearLayout hiddenTestsTopics =
                    findViewById(R.id.hiddenTestsTopics);
            final ImageView topics_expand_dropdown =
                    findViewById(R.id.topics_expand_dropdown);

            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap flips the list between GONE and VISIBLE and swaps the arrow icon to
                    // match the new state.
                    if (hiddenTestsTopics.getVisibility() == View.VISIBLE) {
                        topics_expand_dropdown.setImageResource(R.drawable.expand_more_image);
                        hiddenTestsTopics.setVisibility(View.GONE);
                    } else {
                        topics_expand_dropdown.setImageResource(R.drawable.expand_less_image);
                        hiddenTestsTopics.setVisibility(View.VISIBLE);
                    }

                }
            });

        }

        //Traffic Signs
        else if (heading == 2){

            TextView heading_textView =
                    mFrameLayout.findViewById(R.id.heading_textview);
            TextView explanation_textView =
                    mFrameLayout.findViewById(R.id.explanation_textview);
            ImageView imageview =
                    mFrameLayout.findViewById(R.id.image_textview);


            heading_textView.setText(R.string.traffic_signs);
            explanation_textView.setText(R.string.traffic_signs_description);

            imageview.setImageResource(R.drawable.traffic_sign_icon);

            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, TrafficSignsActivity.class);

                    intent.putExtra("heading", heading);
                    // Marks a departure before navigating, so the next list delivery after
                    // returning may offer the feedback dialog.
                    NavigationTracker.setDidNavigate(MainActivity.this, true);
                    showInterstitial(intent);

                }
            });

        }

        //practice paper tests
        else if (heading == 3){

            TextView heading_textView =
                    mFrameLayout.findViewById(R.id.heading_textview);
            TextView explanation_textView =
                    mFrameLayout.findViewById(R.id.explanation_textview);
            ImageView image_textView =
                    mFrameLayout.findViewById(R.id.image_textview);


            heading_textView.setText(R.string.practice_tests);
            explanation_textView.setText(R.string.practice_tests_description);

            image_textView.setImageResource(R.drawable.practice_test_icon);

            final LinearLayout hiddenTests =
                    findViewById(R.id.hiddenTests);
            final ImageView expand_dropdown =
                    findViewById(R.id.expand_dropdown);

            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same toggle as the topics tile, but it drives the practice paper list and
                    // its own arrow.
                    if (hiddenTests.getVisibility() == View.VISIBLE) {
                        expand_dropdown.setImageResource(R.drawable.expand_more_image);
                        hiddenTests.setVisibility(View.GONE);
                    } else {
                        expand_dropdown.setImageResource(R.drawable.expand_less_image);
                        hiddenTests.setVisibility(View.VISIBLE);
                    }

                }
            });

        }
        else if (heading == 4){

            TextView heading_textView =
                    mFrameLayout.findViewById(R.id.heading_textview);
            TextView explanation_textView =
                    mFrameLayout.findViewById(R.id.explanation_textview);
            ImageView imageview =
                    mFrameLayout.findViewById(R.id.image_textview);


            heading_textView.setText(R.string.questions_answers);
            explanation_textView.setText(R.string.questions_answers_description);

            imageview.setImageResource(R.drawable.ques_ans_icon);

            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(MainActivity.this, QuestionBankActivity.class);

                    intent.putExtra("heading", heading);
                    NavigationTracker.setDidNavigate(MainActivity.this, true);
                    showInterstitial(intent);

                }
            });

        }

        //Exam Simulation
        else if (heading == 5){

            TextView heading_textView =
                    mFrameLayout.findViewById(R.id.heading_textview);
            TextView explanation_textView =
                    mFrameLayout.findViewById(R.id.explanation_textview);
            ImageView imageView =
                    mFrameLayout.findViewById(R.id.image_textview);


            heading_textView.setText(R.string.exam_simulation);
            explanation_textView.setText(R.string.exam_simulation_description);
            imageView.setImageResource(R.drawable.exam_simu_icon);

            mFrameLayout.setOnClickListener(v -> {
                // Same flag-then-navigate order as the other tiles, but no heading extra is sent.
                NavigationTracker.setDidNavigate(MainActivity.this, true);
                showInterstitial(new Intent(MainActivity.this, ExamSimulationActivity.class));
            });

        }

        //instructions and process
        else{

            TextView heading_textView =
                    mFrameLayout.findViewById(R.id.heading_textview);
            TextView explanation_textView =
                    mFrameLayout.findViewById(R.id.explanation_textview);
            ImageView imageview =
                    mFrameLayout.findViewById(R.id.image_textview);

            heading_textView.setText(R.string.Instructions_And_Process);
            explanation_textView.setText(R.string.instructions_and_process_description);
            imageview.setImageResource(R.drawable.instruction_icon);

            mFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(
                            MainActivity.this, InstructionsAndProcessActivity.class);

                    intent.putExtra("heading", heading);
                    NavigationTracker.setDidNavigate(MainActivity.this, true);
                    showInterstitial(intent);

                }
            });

        }
    }
    /**
     * paperNumber runs from 1 to 18 here, so the chapters array must hold at least eighteen
     * titles. A tap opens the paper screen with that number as question_set.
     */
    private void practiceTest(LinearLayout llayout, final int paperNumber){

        TextView testName = llayout.findViewById(R.id.test_textview);
        testName.setText(getResources().getStringArray(R.array.chapters)[paperNumber - 1]);

        llayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PaperActivity.class);
                intent.putExtra("question_set", paperNumber);
                NavigationTracker.setDidNavigate(MainActivity.this, true);
                showInterstitial(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_instruction, menu);

        PackageManager pm = getPackageManager();
        // Falls back to a fixed label if the package lookup fails; either way, the span below
        // greys out the whole title.
        SpannableString title = new SpannableString("Version Unknown");
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            int versioncode = packageInfo.versionCode;
            String versionString = packageInfo.versionName;
            // Builds the title from the version name followed by the version code in brackets, for
            // example Version 2.1 (15).
            title = new SpannableString(String.format("Version %s (%s)", versionString, versioncode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        title.setSpan(new ForegroundColorSpan(Color.GRAY), 0, title.length(), 0);
        // The about_us item only carries the version text; selecting it falls through to the
        // default case below.
        MenuItem versionItem = menu.findItem(R.id.about_us);
        versionItem.setTitle(title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts an outside app with a fixed link or text and returns true;
        // anything else goes to the superclass.
        switch (item.getItemId()){
            case R.id.action_book:
                // Opens the driver's guide document in whatever app handles the link.
                Intent toBook = new Intent(Intent.ACTION_VIEW);
                toBook.setData(Uri.parse(
                        "https://open.alberta.ca/dataset/387f4e8a-6c0a-456a-ab31-995aadaf1f2b/resource/1edf5165-9c51-4da8-8206-7bf08bb9a76d/download/tran-drivers-guide-2023-04.pdf"));
                startActivity(toBook);
                return true;
            case R.id.menu_shareIt:
                // Opens a plain-text share sheet with a subject and a message that carries the
                // store link.
                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_SUBJECT, "Alberta driving Learner's Test");
                intent.putExtra(Intent.EXTRA_TEXT, "Check out Alberta Driving Knowledge Test app here: https://play.google.com/store/apps/details?id=com.lanretro.albertadrivingtest");
                intent.setType("text/plain");
                startActivity(intent);
                return true;
            case R.id.menu_review:
                // Opens the app's store listing page.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.lanretro.albertadrivingtest");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
