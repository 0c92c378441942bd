package com.lanretro.albertadrivingtest;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, across screens and restarts, whether the user has left the home screen for another
 * one since the home screen last showed progress.
 */
public class NavigationTracker {
    private static final String PREFS_NAME = "NavigationPrefs";
    private static final String KEY_DID_NAVIGATE = "didNavigate";

    public static void setDidNavigate(Context context, boolean didNavigate) {
        getPrefs(context).edit().putBoolean(KEY_DID_NAVIGATE, didNavigate).apply();
    }

    public static boolean getDidNavigate(Context context) {
        return getPrefs(context).getBoolean(KEY_DID_NAVIGATE, false);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
