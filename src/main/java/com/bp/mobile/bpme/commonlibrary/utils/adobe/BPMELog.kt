package com.bp.mobile.bpme.commonlibrary.utils.adobe

import android.util.Log

/** The app's log (logcat). */
object BPMELog {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
