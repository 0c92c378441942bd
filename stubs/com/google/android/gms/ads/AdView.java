// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve whole: only the members this app calls. No ad is ever fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view that holds its unit id and size; loading shows nothing. */
public class AdView extends FrameLayout {
    private String mAdUnitId;
    private AdSize mAdSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
