package com.bp.mobile.bpme.commonlibrary.utils;

import android.content.Context;

import o.LoyaltySession;

/** The libraries' preference helpers over the app's preferences ({@link app.PreferenceUtils}); a missing string is "". */
public final class PreferenceUtils {
    /** The loyalty access token the enrolment stores (the hub's loyalty session reads it). */
    public static final String KEY_ACCESS_TOKEN = LoyaltySession.KEY_ACCESS_TOKEN;

    private PreferenceUtils() {
    }

    public static String getString(Context context, String key) {
        String value = app.PreferenceUtils.getString(context, key);
        return value == null ? "" : value;
    }

    public static void putString(Context context, String key, String value) {
        app.PreferenceUtils.putString(context, key, value);
    }
}
