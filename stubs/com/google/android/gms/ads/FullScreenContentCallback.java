// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve whole: only the members this app calls. No ad is ever fetched or shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
