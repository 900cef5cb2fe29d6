/*
 * Receives result codes from the session that ServiceConnectionCallback opens. For codes 2, 3 and
 * 4 it logs whether the profile input form opened for the current profile id. Every code, logged
 * or not, is then passed to the base EventCallback.
 */
package o

import android.os.Bundle

class ActionBarResultReceiver internal constructor(private val context: SessionHost) : EventCallback() {
    // Event 2 is reported as true, events 3 and 4 as false.
    override fun onEvent(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            2 -> {
                with(ProfileViewModel) {
                    // When currentId() returns null, nothing is logged for this code.
                    currentId()?.let {
                        ProfileLogger.logProfileInputFormOpened(it, true, context)
                    }
                }
            }

            3, 4 -> {
                with(ProfileViewModel) {
                    currentId()?.let {
                        ProfileLogger.logProfileInputFormOpened(it, false, context)
                    }
                }
            }
        }
        super.onEvent(resultCode, resultData)
    }
}
