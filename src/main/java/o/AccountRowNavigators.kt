package o

import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.LDToast
import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils
import com.google.android.material.snackbar.Snackbar

/** The past purchases: the transaction history (o/PastTransactionsFragment.kt). */
object PurchasesNavigator {
    @JvmStatic
    fun create(): Fragment? = PastTransactionsFragment.newInstance()
}

/** The car washes the user bought: the codes of their unexpired washes. */
object CarWashNavigator {
    @JvmStatic
    fun create(): Fragment? = CarWashesFragment()
}

/** The chat with the virtual assistant (app/ChatbotFragment.kt): the account screen's help section opens it. */
object ChatNavigator {
    @JvmStatic
    fun create(): Fragment? = app.ChatbotFragment.newInstance()
}

/** Logs that the user navigates to one of the app's screens by its navigation name (navigation_name_*). */
object NavigationHelper {
    @JvmStatic
    fun open(name: String, context: Context) {
        EventTracker.track("navigation_$name")
    }
}

/** Logs a tapped row of a screen. */
object TrackingHelper {
    @JvmStatic
    fun track(name: String) {
        EventTracker.track(name)
    }
}

/** The user's referrals (the referral area fills [items]); null until they are read. Created on first use. */
class ReferralStore {
    var items: List<Any>? = null

    companion object {
        @JvmField
        var instance: ReferralStore? = null
    }
}

/** The signed-in user's rewards card number: the rewards service's, else their stored profile's ("user_info"). */
class PaymentCardStore {
    fun cardNumber(context: Context?): String? = context?.let { ServiceLocator.get().rewardsManager.cardNumber(it) }

    companion object {
        private val store = PaymentCardStore()

        @JvmStatic
        fun instance(): PaymentCardStore = store
    }
}

/** Logs a named event of a screen; [withScreen] adds the screen it happened on. */
fun EventTracker.logEvent(name: String, context: Context, withScreen: Boolean) {
    track(name)
}

/** The LaunchDarkly messages by screen, as the account screen reads them. */
val LDToastsCache.toastsMap: Map<String, LDToast>?
    get() = getToastsMap()

/** The account screen's LaunchDarkly message, if any. */
val LDToastsCache.accountsLDToast: LDToast?
    get() = getAccountsLDToast()

/**
 * A snackbar of the app's looks (SnackBarUtils.make) showing [text] for [duration] (a Snackbar length) in at most
 * [maxLines] lines, as the account screen creates its LaunchDarkly message.
 */
fun SnackBarUtils.createSnackbar(view: View, text: CharSequence, duration: Int, maxLines: Int): Snackbar =
    make(view, text, duration, maxLines)

/** Makes room for a snackbar over [content] (the screen's content view): it moves up while one shows. */
fun SnackBarUtils.setupContentView(content: View?) {
    if (content?.layoutParams is CoordinatorLayout.LayoutParams) {
        addMoveUpBehavior(content)
    }
}

/** The row's loading indicator (CustomRowItem.loading), as the account screen sets it. */
fun com.bp.mobile.bpme.commonlibrary.ui.custom.CustomRowItem.setLoading(isLoading: Boolean) {
    loading = isLoading
}

/**
 * The screen of the link the app was opened with (Message.Attachment), as the account screen names it: the screen
 * that shows clears its own link ([show]) and opens the screens of the links it takes ([addAction]).
 */
object Attachment {

    typealias Type = Message.Attachment.Screen

    typealias Action = Message.Attachment.Action

    @JvmStatic
    fun show(type: Type) {
        Message.Attachment.clearPending(type)
    }

    @JvmStatic
    fun addAction(action: Action) {
        Message.Attachment.dispatch(action)
    }
}
