package o

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.HostActivity
import app.PayForFuelSession
import app.SelectFuelAmountFragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The pump choice as its presenter drives it. */
interface SelectPumpView : BaseView {
    fun setChooseEnabled(enabled: Boolean)
    fun showPumps()
    fun navigateTo(next: Fragment, hint: NavigationHint)
}

interface SelectPumpPresenter : BasePresenter {
    fun loadPumps()
    fun getPumpNames(): Array<String>?
    /** The picker's value (1-based; 1 is the "choose a pump" entry). */
    fun selectIndex(index: Int)
    fun savePump()
    fun onPumpSelected()
}

/**
 * The site's free pumps (PayForFuelSession, from the site's details) in a picker whose first entry asks to choose;
 * choosing a pump keeps it for the visit and goes on to the amount (PumpNavigator).
 */
class SelectPumpPresenterImpl(private val navigator: PumpNavigator) : BasePresenterImpl<SelectPumpView>(), SelectPumpPresenter {

    override fun loadPumps() {
        view?.showPumps()
    }

    override fun getPumpNames(): Array<String>? = PayForFuelSession.getPumps().toTypedArray()

    override fun selectIndex(index: Int) {
        view?.setChooseEnabled(index > 1)
    }

    override fun savePump() {
        PayForFuelSession.setSelectedPump(PumpSelection.selected())
    }

    /** The Assistant's pump was used: its request is done. Then the amount. */
    override fun onPumpSelected() {
        PayForFuelCache.clearAssistantCache()
        view?.navigateTo(navigator.amountScreen(), NavigationHint.SLIDE_RIGHT)
    }
}

/** The pump choice screen. */
class DefaultSelectPumpFragment : SelectPumpFragment<SelectPumpPresenter>() {
    override fun getPresenter(): SelectPumpPresenter = SelectPumpPresenterImpl(createNavigator())
}

/** Where the pump choice leads: the fuel amount. */
class PumpNavigator {
    fun amountScreen(): Fragment = SelectFuelAmountFragment.newInstance()
}

/** The pump the user chose, and the one the picker starts at: the Assistant's pump number when it asked for one. */
object PumpSelection {
    private var selection: String? = null

    @JvmStatic fun saveSelection(pumpNumber: String) { selection = pumpNumber }

    @JvmStatic fun selected(): String? = selection

    /** The pump the picker starts at; none (the "choose a pump" entry) unless the Assistant named one. */
    /** The pump the transaction unlocked. */
    @JvmStatic fun pumpNumber(): String = TransactionSession.pumpNumber

    @JvmStatic fun defaultIndex(): String? = PayForFuelCache.pumpNumberFromAssistant.takeIf { PayForFuelCache.isFromGoogleAssistant && it.isNotEmpty() }
}

object IndexFinder {
    /** Where [value] is among [values]; the first entry when it is not there. */
    @JvmStatic fun findIndex(values: Array<String>, value: String?): Int = values.indexOf(value).coerceAtLeast(0)
}

/** The transitions the pump choice names. */
typealias NavigationHint = app.TransitionType

/** The main screen's app bar and navigation, as the pay-for-fuel screens reach them. */
class FlowToolbarController {
    private var actionListener: (() -> Unit)? = null

    private fun activity() = ActivityHolder.instance?.activityRef?.get()

    /** Title, navigation icon and background; [onNavigation] runs on the navigation icon. */
    fun configure(title: String?, iconResId: Int, backgroundResId: Int, onNavigation: () -> Unit, layoutResId: Int) {
        (activity() as? ToolbarHost)?.setupToolbar(title, iconResId, backgroundResId, View.OnClickListener { onNavigation() }, layoutResId)
    }

    fun setup(title: String?, iconResId: Int, backgroundResId: Int, onNavigation: () -> Unit, layoutResId: Int) =
        configure(title, iconResId, backgroundResId, onNavigation, layoutResId)

    /** The app bar's action (its help icon) while the screen is in front. */
    fun setActionListener(listener: (() -> Unit)?) {
        actionListener = listener
    }

    fun setToolbarListener(listener: (() -> Unit)?) = setActionListener(listener)

    fun reset() = setActionListener(null)

    fun navigateToFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, hint: NavigationHint) {
        (activity() as? HostActivity)?.showFragment(fragment, addToBackStack, replace, hint)
    }
}

/** Holds the pay-for-fuel app bar controller; created lazily by its callers. */
class ToolbarHolder {
    val toolbarController = FlowToolbarController()

    companion object {
        @JvmField var instance: ToolbarHolder? = null
    }
}

object MessageHelper {
    @JvmStatic fun show(message: String, context: Context) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

object Dialogs {
    /** How to get help at the pump, over the current screen. */
    @JvmStatic fun showContactUsSheet() {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.pay_for_fuel_help_title)
            .setMessage(R.string.pay_for_fuel_help_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

fun ScreenTracker.track(screenName: String) = setScreenName(screenName)

fun PreferenceStore.put(context: Context?, key: String, value: String) {
    if (context != null) putString(context, key, value)
}
