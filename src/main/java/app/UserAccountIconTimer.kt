/*
 * Counts down from count milliseconds in one-second ticks, then reads the owner's enabled flag.
 */
package app

import android.os.CountDownTimer

class UserAccountIconTimer(private val owner: UserAccountIconFeature, count: Long) : CountDownTimer(count, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val enabled = owner.enabled
    }
}
