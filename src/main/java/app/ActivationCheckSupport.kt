package app

import android.view.View
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import o.ActivityHolder

/*
 * What the fuel card activation check (app/AddFuelCardFragment.kt, "check your card", which the fuel
 * card form with a receipt e-mail opens) calls and the tree lacks, written from its calls.
 */

/** The activation check as its presenter sees it: the flow ends. */
interface AddFuelCardView : BaseView {
    fun finishFlow()
}

/** The activation check's presenter. */
interface EncryptPresenter : BasePresenter {
    /** The close item: the flow ends. */
    fun onCloseScreen()

    /** The app bar's back: the flow ends. */
    fun onBackPressed()
}

class EncryptPresenterImpl<V : AddFuelCardView> : BasePresenterImpl<V>(), EncryptPresenter {
    override fun onCloseScreen() {
        view?.finishFlow()
    }

    override fun onBackPressed() {
        view?.finishFlow()
    }
}

/** Continue: the fuel card's payment settings (the fleet prompts, app/FuelCardPaymentSettingsFragment.kt) open. */
class ContinueButtonClickListener(private val fragment: AddFuelCardFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (NavigationManager.instance == null) {
            NavigationManager.instance = NavigationManager()
        }
        NavigationManager.instance!!.navigator.showFragment(FuelCardPaymentSettingsFragment(), true, false, TransitionType.SLIDE_RIGHT)
    }
}

/** The app bar's navigation icon on the activation check: its presenter hears the back. */
class ToolbarListener(private val fragment: AddFuelCardFragment) {
    fun onNavigationClicked() = AddFuelCardFragment.closeRequested(fragment)
}

/** The app bar of the activity shown now, as the activation check sets it: a title over a background, its back. */
class ToolbarMessageHelper {
    private fun host(): BaseNavigationActivity? = ActivityHolder.instance?.activityRef?.get() as? BaseNavigationActivity

    fun showMessage(title: String, backgroundRes: Int) {
        host()?.setupToolbar(title, R.drawable.ic_back, backgroundRes)
    }

    /** The back icon goes to [listener]; null gives the app bar back its plain form. */
    fun setListener(listener: ToolbarListener?) {
        val host = host() ?: return
        if (listener == null) host.resetToolbar() else host.setOnNavigationClicked { listener.onNavigationClicked() }
    }
}

/** The integrity block's report, as this screen names it. */
typealias MismatchReport = o.MismatchReport

fun MismatchReport.resultCode(): Long = packedValue()

fun o.MismatchReporter.process(report: MismatchReport) = o.MismatchReporter.report(report)
