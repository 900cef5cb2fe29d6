package o

import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.BaseNavigationActivity
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl

/*
 * What the fuel card detail edit (o/FuelCardDetailsEditFragment.kt, the first commit's second o/EditFuelCardFragment.kt
 * under its own name: name, e-mail and default of a fuel card) calls and the tree lacks, written from its calls.
 */

/** The screen's form checks, as it hands them to its presenter (EditFuelCardPresenterImpl's host). */
class FormValidationImpl : PresenterHost

/** The edit's shared services, created on first use: the app bar and the way back. */
class AppCoordinator {
    @JvmField
    val communicationApi = HeaderUpdater()

    @JvmField
    val navigator = FlowNavigator()

    companion object {
        @JvmField
        var instance: AppCoordinator? = null
    }
}

/** The app bar of the activity shown now. */
class HeaderUpdater {
    fun updateHeader(title: String) {
        currentActivity()?.title = title
    }
}

/** The back stack and the main screen's bars of the activity shown now. */
class FlowNavigator {
    /** The name of the back stack's first entry (the screen the flow began over); null when none has one. */
    fun backStackTag(): String? {
        val manager = (currentActivity() as? FragmentActivity)?.supportFragmentManager ?: return null
        return if (manager.backStackEntryCount > 0) manager.getBackStackEntryAt(0).name else null
    }

    /** The same back stack name, as the fuel card activation check (app/AddFuelCardFragment.kt) names it. */
    fun getProfileId(): String? = backStackTag()

    /** Shows or hides the bottom navigation, the app bar's shadow and the progress overlay. */
    fun updateVisibility(navigation: Boolean, toolbarShadow: Boolean, progress: Boolean) {
        val activity = currentActivity() as? BaseNavigationActivity ?: return
        activity.setNavigationVisible(navigation)
        activity.findViewById<View>(com.bp.mobile.bpme.aus.R.id.toolbar)?.setToolbarShadow(if (toolbarShadow) 4f else 0f)
        if (progress) activity.showProgress() else activity.hideProgress()
    }
}

/** An event with the screen's context, as the edit logs its close. */
fun app.AnalyticsLogger.logEvent(name: String, context: Context) = app.AnalyticsLogger.logEvent(name)

/* The edit's own calls on its presenter (EditFuelCardPresenter declares the form's submit and checks). */

private val EditFuelCardPresenter.editView: EditFuelCardView?
    get() = (this as? BasePresenterImpl<*>)?.view as? EditFuelCardView

/** The shown number must be a whole masked number (17 characters and its two spaces); else the save stays off. */
fun EditFuelCardPresenter.checkCardNumber(number: String) {
    if (number.replace(" ", "").length != 17) editView?.showValidationError(true)
}

/** Save is on only while the name, the e-mail or the default differ from what the card had. */
fun EditFuelCardPresenter.checkForChanges(
    name: String, newName: String, email: String, newEmail: String, isDefault: Boolean, newDefault: Boolean
) {
    editView?.setSaveButtonEnabled(name != newName || email != newEmail || isDefault != newDefault)
}

/** A well-formed e-mail clears the field's error; any other (an empty one too) shows it. */
fun EditFuelCardPresenter.validateEmail(email: String) {
    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) editView?.hideEmailError() else editView?.showEmailError()
}

fun EditFuelCardPresenter.onCloseClicked() {
    editView?.closeScreen()
}

/** The host's screen action (the app bar's close) as the fuel card web form's base (o/JsProgressFragment.kt) sets it. */
fun com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi.setScreenActionListener(listener: (() -> Unit)?) {
    if (NavigationHolder.instance == null) NavigationHolder.instance = NavigationHolder()
    NavigationHolder.instance!!.navigator.setCloseListener(listener)
}
