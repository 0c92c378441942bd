package com.lanretro.albertadrivingtest;

/**
 * Switches for the ads: the SDK as a whole, the interstitial before each navigation, and the
 * banners.
 */
public class Constants {
    public static final boolean IS_ADMOB_AD_ENABLED = true;
    public static final boolean IS_ADMOB_INTERSTITIAL_AD_ENABLED = true;
    public static final boolean IS_ADMOB_BANNER_AD_ENABLED = true;
}
