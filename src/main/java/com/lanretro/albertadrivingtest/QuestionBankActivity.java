package com.lanretro.albertadrivingtest;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanretro.albertadrivingtest.viewmodel.QuestionBankViewModel;

/**
 * Lists the question bank in a RecyclerView, with the same optional adaptive banner as the paper
 * screen.
 */
public class QuestionBankActivity extends AppCompatActivity {
    private static final String TAG = "TrafficSignActivity";
    private QuestonBankAdaper mQuestionBankAdapter;
    private QuestionBankViewModel mViewModel;

    private FrameLayout adContainerView;
    private com.google.android.gms.ads.AdView mAdMobAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);

        // A new adapter is created on each onCreate. LiveData delivers its latest value to the new
        // observer, so the list is filled again after a rotation.
        mQuestionBankAdapter = new QuestonBankAdaper();

        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(QuestionBankViewModel.class);
            mViewModel.getQuestionBank().observe(this, questionBank -> {
                // Null emissions are skipped, so the adapter keeps its previous list.
                if (questionBank != null) mQuestionBankAdapter.setQuestionBankList(questionBank);
            });
        }

        RecyclerView recyclerView = findViewById(R.id.question_bank_rv);
        recyclerView.setAdapter(mQuestionBankAdapter);

        // Google Mobile Ads SDK initialization
        initializeAdMobAd();

    }

    /**
     * The banner loads only when both ad flags are set. Loading waits for SDK initialization, then
     * for the container's layout pass, so its width is known.
     */
    private void initializeAdMobAd() {

        if(Constants.IS_ADMOB_AD_ENABLED) {

            Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d(TAG, "MobileAds initialization complete");

                    if (Constants.IS_ADMOB_BANNER_AD_ENABLED) {

                        adContainerView = findViewById(R.id.ad_view_container_qb);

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
        // The ad view is null until a banner has loaded. It is paused before super.onPause,
        // resumed after super.onResume and destroyed before super.onDestroy.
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
        super.onDestroy();
    }

    /**
     * Creates a new AdView on each call and replaces the container's contents with it.
     */
    private void loadAdMobBanner() {

        Log.d(TAG, "Loading Banner");
        // Create an ad view.

        mAdMobAdView = new com.google.android.gms.ads.AdView(this);
        mAdMobAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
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

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1440 px at density 3.5 gives (int) 411.4 = 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        Log.d(TAG, "Computed adWidth - " + adWidth);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
