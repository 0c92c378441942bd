// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve whole: only the members this app calls. No ad is ever fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** The banner keeps the given width in dp and takes the standard banner height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
