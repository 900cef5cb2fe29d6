/*
 * Process-wide singleton holding one events object typed by enrolment events. The companion
 * creates it eagerly, and the private constructor means getInstance always returns that same
 * instance.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent
import o.setAlreadyAcknowledged

class EnrolmentEventBus private constructor() {

    val events: setAlreadyAcknowledged<RivendellEnrolmentEvent> =
        setAlreadyAcknowledged.MediaDescriptionCompat()

    companion object {
        private val instance: EnrolmentEventBus =
            EnrolmentEventBus()

        fun getInstance(): EnrolmentEventBus {
            return instance
        }
    }
}
