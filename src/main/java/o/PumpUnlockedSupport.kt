package o

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R

/** The screen shown on coming back from the FAQ page: the pump-unlocked screen again. */
object FollowUpFragment {
    @JvmStatic
    fun newInstance(): Fragment = PumpUnlockedFragment.newInstance()
}

/** The transaction being followed on screen. */
object SessionTracker {
    /** The user leaves the delayed transaction to the e-mailed receipt: the session ends. */
    @JvmStatic
    fun finish() = TransactionSession.clear()
}

/** Opens a web address in the browser. */
typealias UrlOpener = UriLauncher

/** The common library's resources (this app's R). */
object CommonResources {
    @Suppress("ClassName")
    object id {
        val cancel_action_button = R.id.cancel_action_button
    }
}

/** The screen after the fuelling ended: the fuelling-done screen (the pump is locked again; the receipt is e-mailed). */
class CompletionFragment private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(): Fragment = FuelingDoneFragment()
    }
}

/** The screen after the user stopped the unlocked transaction. */
class FailureFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): Fragment = FailureFragment()
    }
}
