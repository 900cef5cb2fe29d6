/*
 * A no-argument action that records the registration event each time it is invoked.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object RegistrationLogAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        track()
    }

    fun track() {
        EventTracker.track(EventTracker.Event.REGISTRATION)
    }
}
