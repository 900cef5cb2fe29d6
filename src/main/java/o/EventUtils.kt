package o

import android.content.Context

/**
 * The presenter of the code-step variant `o/EventSource.kt` (written from its call): the registration's
 * number-and-code presenter, [RegistrationPhonePresenter], over the identity service. The variant hands it its
 * source ([EventQueueWorker.EventChunker]) and the app's schedulers; the identity service and Rx's own schedulers
 * are the ones the number step uses.
 */
class EventUtils(
    context: Context,
    view: PhoneEntryView,
    val source: EventQueueWorker.EventChunker,
    val schedulers: ProductionSchedulerProvider
) : RegistrationPhonePresenter(context, view)

/** The code-step variant's source holder, as `o/EventSource.kt` names it (nothing reads a member of it). */
object EventQueueWorker {
    class EventChunker
}
