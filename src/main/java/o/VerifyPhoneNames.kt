package o

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

// The names the phone verification screens (VerifyPhoneBaseFragment, VerificationInfoFragment,
// PhoneNumberFragment) use for the app's existing classes.

/** The app's schedulers (I/O work, main-thread results). */
typealias AppSchedulerProvider = ProductionSchedulerProvider

/** The session's sign-out events. */
typealias TrackingEvent = app.AuthEvent

/** Writes a mobile number in groups as it is typed, e.g. "0412345678" as "0 412 345 678". */
typealias PhoneNumberFormatter = app.PhoneFormatter

/** The app's analytics event log. */
typealias EventLogger = app.EventLogger

/** The app's schedulers, as the phone number screen asks for them. */
object AppSchedulers {
    @JvmStatic
    fun instance(): BaseSchedulerProvider = ProductionSchedulerProvider.getInstance()

    /** The same, as the paged history's presenter asks for it (o/PagedTransactionsFragment.kt). */
    @JvmStatic
    fun getInstance(): BaseSchedulerProvider = instance()
}

/** How a verification code is sent. */
enum class VerificationChannel(val value: String) {
    SMS("sms")
}

/**
 * Whether the user's last action on a code screen still waits to be reported as an experience
 * event; a new verify or resend starts it afresh.
 */
object ExperienceEventStub {
    var pending: Boolean = false
        private set

    @JvmStatic
    fun setFlag(pending: Boolean) {
        this.pending = pending
    }
}
