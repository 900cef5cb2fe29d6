/*
 * Keeps one shared TimeoutManager holding a weakly referenced listener, a timeout value and a
 * countdown timer; when a TimeoutTimer finishes it calls cancelTimer, which drops both the timer
 * and the listener.
 */
package auth

import android.os.CountDownTimer
import java.lang.ref.WeakReference

class TimeoutManager private constructor() : ParseCallback {
    @JvmField
    var holder: WeakReference<TimeoutListener>? = null
    @JvmField
    var timeout = 0
    @JvmField
    var timer: CountDownTimer? = null

    // Counts down in one-second ticks and clears the pending state when it runs out.
    class TimeoutTimer(
        private val callback: TimeoutManager,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            callback.cancelTimer()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }


    fun cancelTimer() {
        try {
            if (timer != null) {
                timer!!.cancel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cleared in finally so the state resets even when cancel throws.
            timer = null
            holder = null
        }
    }

    companion object {
        private var INSTANCE: TimeoutManager? = null

        @JvmStatic
        fun obtain(): TimeoutManager {
            // Created on first call; later calls return the same instance.
            if (INSTANCE == null) {
                INSTANCE = TimeoutManager()
            }
            return INSTANCE!!
        }
    }
}
