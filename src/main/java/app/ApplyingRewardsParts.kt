package app

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment as LibraryBaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView.InfiniteCyclingRecyclerView

/**
 * The base of the rewards step shown as a screen of its own (app/ApplyingRewardsFragment.kt): it draws the step's
 * layout, runs the screen's countdown while it is shown and shows the step's stages. (This version's unlocking screen
 * has the rewards step itself.)
 */
abstract class RewardsStepFragment : LibraryBaseFragment<BasePresenter>() {
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_applying_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as? BasePresenterImpl<*>)?.initView(this as BaseView)
        initCountDownTimer()
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    fun setCountDownTimer(timer: CountDownTimer) {
        countDownTimer?.cancel()
        countDownTimer = timer
    }

    abstract fun initCountDownTimer()

    /** The pump is being unlocked: the rewards cycle while it is. */
    open fun onUnlockingPump() {
        view?.findViewById<InfiniteCyclingRecyclerView>(R.id.applying_rewards_recycler_view)?.visibility = View.VISIBLE
    }

    open fun onUpdatingDeliveryInfo() {
        view?.findViewById<View>(R.id.unlocking_the_pump_text_view)?.visibility = View.VISIBLE
    }

    open fun onPreviouslyApplied() {
        view?.findViewById<View>(R.id.unlocking_the_pump_text_view)?.visibility = View.VISIBLE
    }

    /** Messages are left out while another screen covers this one. */
    fun shouldSkipMessage(): Boolean = !isResumed

    fun createDialogBuilder(title: String, message: String): AlertDialog.Builder =
        AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message).setCancelable(false)

    /** Goes on waiting for the step: the countdown starts again. */
    fun continueFlow() {
        countDownTimer?.cancel()
        countDownTimer?.start()
    }
}

/** What the rewards step's presenter asks of its screen. */
interface ViewContract : BaseView {
    fun initCountDownTimer()
    fun onUnlockingPump()
    fun onUpdatingDeliveryInfo()
    fun onPreviouslyApplied()
    fun onApplyingRewards()
    fun showAlert(title: String, message: String)
}

/** What the rewards step's screen asks of its presenter. */
interface ViewPresenter : BasePresenter {
    fun onTimerTick(millisLeft: Long)
    fun onTimerFinish()
    fun showMessage(title: String, message: String)
}

/** Shows a message over the screen of [context]. */
class ContextDialogBuilder(private val context: Context) {
    fun show(title: String, message: String): AlertDialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}

/**
 * The rewards step's stages over the screen's countdown (24 seconds): the pump is unlocked, the delivery details are
 * sent, then the rewards are applied, unless the transaction's rewards were applied before (its token is kept). When
 * the countdown runs out the member is asked whether to go on waiting.
 */
class ApplyingRewardsPresenter(
    private val context: Context,
    private val screen: ViewContract,
    private val dialogs: ContextDialogBuilder,
    @Suppress("unused") private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<ViewContract>(), ViewPresenter {

    private var stage = -1

    override fun onTimerTick(millisLeft: Long) {
        val next = when {
            millisLeft > 16000L -> 0
            millisLeft > 8000L -> 1
            else -> 2
        }
        if (next == stage) return
        stage = next
        when (next) {
            0 -> screen.onUnlockingPump()
            1 -> if (TokenManager.instance?.tokenStore?.getToken() != null) screen.onPreviouslyApplied() else screen.onUpdatingDeliveryInfo()
            else -> screen.onApplyingRewards()
        }
    }

    override fun onTimerFinish() {
        stage = -1
        screen.showAlert(context.getString(R.string.unlocking_rewards), context.getString(R.string.applying_rewards_timeout))
    }

    override fun showMessage(title: String, message: String) {
        dialogs.show(title, message)
    }
}

/** Ends the pay-for-fuel flow. */
fun FlowNavigator.finishFlow() = FlowNavigator.closeFlow()
