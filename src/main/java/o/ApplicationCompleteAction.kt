/*
 * Records the application-complete event when invoked, then makes sure the shared ProfileHolder
 * singleton exists and reads its polling task.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ApplicationCompleteAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        trackCompletion()
    }

    fun trackCompletion() {
        EventTracker.track(EventTracker.Event.FNBO_APPLICATION_COMPLETE)

        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        val pollingTask = ProfileHolder.instance!!.pollingTask
    }
}
