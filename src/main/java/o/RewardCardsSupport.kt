package o

import androidx.fragment.app.Fragment
import app.FlowHost
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

// The linked rewards cards screen's base (o/RewardCardsFragment.java, another version's), written from its calls:
// its view contract, the list's receiver, the content state, and the shared registry of the app bar and navigation.

/** What the linked rewards cards' presenter (o/SystemPresenter.java) tells its screen. */
interface SystemContract : BaseView {
    fun showNoLinkedCard()
    fun navigateTo(screen: Fragment)
    fun setTitle(condition: String)
    fun showItems(items: List<String>)
    fun showEmptyState()
    fun openLink(googlePassResponse: GooglePassResponse)
}

/** A linked cards screen: its presenter, which its buttons' listeners (link, unlink) call. */
abstract class LinkedCardsScreen {
    @JvmField
    var presenter: SystemPresenter? = null

    /** What the list asks of the screen that holds it. */
    interface ItemReceiver {
        fun linkCard()
        fun refresh()
    }
}

/** Whether the screen's content is shown: the linked cards' menu is inflated only while it is not. */
class ContentViewState {
    @JvmField
    var ready = false

    companion object {
        @JvmField
        var instance: ContentViewState? = null

        @JvmStatic
        fun ensureContentView() {
            if (instance == null) instance = ContentViewState()
        }

        @JvmStatic
        fun isContentReady(): Boolean = instance?.ready ?: false
    }
}

/** A progress indicator's helper (the linked cards screen hands out new ones). */
class ProgressHelper

/** The app bar and navigation as the linked cards screen reaches them (the current activity). */
class ScreenRegistry {

    class Toolbar {
        fun setTitle(title: String, iconResId: Int, backgroundResId: Int) {
            (NavigationTarget.activity() as? FlowHost)?.setupToolbar(title, iconResId, backgroundResId)
        }

        fun navigateTo(screen: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) {
            NavigationTarget.host()?.showFragment(screen, addToBackStack, replace, transition)
        }
    }

    class Navigation {
        /** The screen the analytics last named current. */
        fun currentScreen(): String? = app.AnalyticsTracker.currentScreenName
    }

    @JvmField
    val toolbar = Toolbar()

    @JvmField
    val navigation = Navigation()

    companion object {
        @JvmField
        var instance: ScreenRegistry? = null
    }
}

/** The unlink dialog's show listener: its confirm button in the app's alert colour. */
class UnlinkDialogShowListener(
    private val fragment: RewardCardsFragment<*>,
    private val dialog: androidx.appcompat.app.AlertDialog
) : android.content.DialogInterface.OnShowListener {
    override fun onShow(d: android.content.DialogInterface?) {
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            ?.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), com.bp.mobile.bpme.aus.R.color.pay_with_points_alert))
    }
}
