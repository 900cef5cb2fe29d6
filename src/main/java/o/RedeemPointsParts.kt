package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import app.HostActivity
import app.RedeemAmountFragment
import app.TransitionAnimation
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment as LibraryBaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import java.util.UUID

/**
 * The base of the payment step with points (o/RedeemPointsFragment.kt): it draws the step's layout and takes its
 * clicks; the step's button closes it. (o/BaseFragment.java is another class of that name.)
 */
abstract class PointsPaymentFragment : LibraryBaseFragment<BasePresenter>(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pay_with_points, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_btn).setOnClickListener(this)
        view.findViewById<View>(R.id.layout_error).setOnClickListener { onReload() }
    }

    /** The error's retry: the step hides the error; the screen loads again. */
    open fun onReload() {
        view?.findViewById<View>(R.id.layout_error)?.visibility = View.GONE
    }

    override fun onClick(view: View) {
        if (view.id == R.id.close_btn && isAdded) parentFragmentManager.popBackStack()
    }
}

/** Every view a layout Group refers to takes the click. */
fun Group.setAllOnClickListener(listener: View.OnClickListener) =
    app.GroupClickHelper.setOnClickListener(this, listener)

/** What the points presenter asks of the payment step with points. */
interface RedeemView : BaseView {
    fun showRedeemConfirmation(totalAmount: Int, redeemedAmount: Int)
    fun showLoading(isLoading: Boolean)
    fun showGenericError()
    fun showNoPointsError()
    fun showRegionUnavailableError()
    fun hidePaymentSubtext(showStamp: Boolean)
    fun resetPaymentState()
    fun showPaymentMethod(text: String)
    fun showPointsLayout(redeemVisibility: Boolean)
    fun setRedeemValue(value: String)
    fun setQantasRedeemText(stringRes: Int)
    fun showQantasSelection(redeemedQuantasPointsUnits: Int, sliceNumber: String, date: String)
    fun showPayWithPointsInfo()
    fun showUseCashbackDialog()
    fun showAlert(title: Int, message: Int)
    fun showQantasSlices()
    fun openCardConfirmation()
    fun showRewardsDowntime(rewardSectionMessage: RewardsSectionDowntime)
    fun showQantasUnavailable()
    fun openContactUs()
    fun showErrorToast()
    fun setCloseButtonEnabled(enabled: Boolean)
    fun trackRedeemEvent(context: Context)
    fun trackPaymentEvent(context: Context)
    fun setSetDefaultVisible(showSetDefault: Boolean)
    fun setDisclaimerVisible(visible: Boolean)
    fun initTaskDispatcher()
}

/** What the payment step with points asks of its presenter. */
interface RedeemPresenter : BasePresenter {
    fun loadPaymentMethod()
    fun loadRewardPoints()
    fun loadPaymentCards()
    fun reload()
    fun confirmRedeem()
    fun redeemQantasPoints()
    fun onPaymentMethodClicked()
    fun getAvailablePoints(): String
    fun onQantasPointsClicked()
    fun onRedeemSwitchChanged(isChecked: Boolean)
    fun onSetCardDefaultChanged(isChecked: Boolean)
    fun onViewResumed()
    fun onPointsInfoDismissed()
}

/** The member's points at the rewards service: the Qantas Points the redeem page takes (app/RedeemRepository.kt). */
typealias RewardsRepository = app.RedeemRepository

/** The integrity blocks' hidden-class runtime, under the points step's name for it: nothing loads. */
typealias ProtectionLoader = RuntimeLoader

/** Loop state of the points step's string decoder (an integrity block). */
class CharDecodeState {
    @JvmField
    var seed = 0

    @JvmField
    var index = 0
}

/** The signed-in user's id (the user record's Salesforce id), "" without one. */
fun UserInfo.getUserId(context: Context): String = getSalesforceId(context)

/** This run of the app, as the analytics events name it. */
object SessionInfo {
    private val id = UUID.randomUUID().toString()

    @JvmStatic
    fun getSessionId(): String = id
}

/** The payment step with points' events: each is reported as a user action of the current screen. */
class AnalyticsEventTracker : EventTrackers.Tracker {
    override fun trackCashbackPrompt(context: Context?) = app.AnalyticsTracker.trackEvent("cashback_prompt")

    override fun trackRedeemEvent(context: Context, userId: String, sessionId: String) =
        app.AnalyticsTracker.trackEvent("redeem_points")

    override fun trackPaymentEvent(context: Context, userId: String, sessionId: String) =
        app.AnalyticsTracker.trackEvent("pay_with_points")
}

/** Opens [fragment] over the current screen of the held activity. */
internal fun showOverCurrent(fragment: androidx.fragment.app.Fragment) {
    (ActivityHolder.instance?.activityRef?.get() as? HostActivity)
        ?.showFragment(fragment, true, false, TransitionAnimation.SLIDE_RIGHT)
}

/** Points taken as money off: the redeem page (app/RedeemAmountFragment.kt). */
class CashbackFlow {
    fun start() = showOverCurrent(RedeemAmountFragment.newInstance())
}

/** The payment step's card: the wallet's payment methods. */
class CardNavigator {
    fun showCardConfirmationPage() {
        if (FeatureRegistry.instance == null) FeatureRegistry.instance = FeatureRegistry()
        FeatureRegistry.instance!!.walletNavigator.openPaymentMethods(true, false, false)
    }
}

/** Help at the pump. */
class HelpNavigator {
    @Suppress("UNUSED_PARAMETER")
    fun showContactUsForHelpScreen(fromPayment: Boolean, showChat: Boolean, showCall: Boolean) =
        Dialogs.showContactUsSheet()
}
