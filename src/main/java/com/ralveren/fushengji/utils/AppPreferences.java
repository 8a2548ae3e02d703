package com.ralveren.fushengji.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences. The application hands in its context at start.
 */
public class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();
    private SharedPreferences preferences;

    public static void init(Context context) {
        INSTANCE.preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    public void setConfirmedPrivacy(boolean confirmed) {
        preferences.edit().putBoolean("confirmedPrivacy", confirmed).apply();
    }
}
