/*
 * Static wrappers over Android's Log: debug writes at debug level, info at info level, under the
 * caller's tag.
 */
package com.bp.mobile.bpme.commonlibrary.utils.log;

import android.util.Log;

/** Debug log of the libraries (logcat). */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
