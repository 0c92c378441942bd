// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which Maven Central does not
// serve whole: only the members this app calls. No ad is ever fetched or shown.
package com.google.android.gms.ads;

public class AdError {
    private final int mCode;
    private final String mMessage;

    public AdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
