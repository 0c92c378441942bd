// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve whole: only the members this app calls. No ad is ever fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static String getVersion() {
        return "0.0.0-stand-in";
    }

    /** Initialization has nothing to do here, so it reports completion at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
