/*
 * Drives the progress screen for unlocking a pump and applying rewards, using a presenter built
 * from the context, this view, a dialog builder and a scheduler provider. A 24-second countdown
 * passes each tick and its finish to that presenter. Each status callback sets the header text and
 * status image, and may ask the presenter to show a message unless shouldSkipMessage says to skip
 * it. The alert clears the stored token on either button, then continues or ends the flow.
 */
package app

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView.InfiniteCyclingRecyclerView
import app.RewardsStepFragment as BaseFragment

class ApplyingRewardsFragment : BaseFragment(), ViewContract {

    companion object {}

    override fun getPresenter(): BasePresenter =
        ApplyingRewardsPresenter(
            requireContext(), this, ContextDialogBuilder(requireContext()), SchedulerProvider.getInstance()
        )

    override fun initCountDownTimer() {
        // Ticks once a second for 24 seconds
        this.setCountDownTimer(object : CountDownTimer(
            24000L,
            1000L
        ) {
            // l is the remaining time in milliseconds, for example 23000 after the first second;
            // the cast throws if the presenter from getPresenter is not a ViewPresenter.
            override fun onTick(l: Long) {
                (this@ApplyingRewardsFragment.basePresenter as ViewPresenter).onTimerTick(l)
            }

            override fun onFinish() {
                (this@ApplyingRewardsFragment.basePresenter as ViewPresenter).onTimerFinish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still attached to the fragment during this call, so requireView works here
        // and stops the cycling list as the screen is torn down.
        requireView().findViewById<InfiniteCyclingRecyclerView>(R.id.applying_rewards_recycler_view).stopCycling()
    }

    override fun onUnlockingPump() {
        super.onUnlockingPump()
        requireView().findViewById<AppCompatTextView>(R.id.get_ready_text_view).text = getString(R.string.unlocking_rewards)
        requireView().findViewById<AppCompatImageView>(R.id.loading_status_image_view).setImageResource(R.drawable.ic_unlocking_pump)
        displayMessage(getString(R.string.unlocking_the_pump_message))
    }

    override fun onUpdatingDeliveryInfo() {
        super.onUpdatingDeliveryInfo()
        requireView().findViewById<AppCompatImageView>(R.id.loading_status_image_view).setImageResource(R.drawable.ic_unlocking_pump)
        displayMessage(getString(R.string.applying_rewards_updating_delivery_info))
    }

    override fun onPreviouslyApplied() {
        super.onPreviouslyApplied()
        requireView().findViewById<AppCompatImageView>(R.id.loading_status_image_view).setImageResource(R.drawable.ic_unlocking_pump)
        displayMessage(getString(R.string.previously_applied_message))
    }

    /**
     * Unlike the other status callbacks, this one neither calls super nor shows a message.
     */
    override fun onApplyingRewards() {
        requireView().findViewById<AppCompatTextView>(R.id.get_ready_text_view).text = getString(R.string.applying_rewards)
        requireView().findViewById<AppCompatTextView>(R.id.unlocking_the_pump_text_view).text =
            getString(R.string.applying_rewards_step)
        requireView().findViewById<AppCompatImageView>(R.id.loading_status_image_view).setImageResource(R.drawable.ic_applying_rewards)
    }

    private fun displayMessage(message: String) {
        // A message is shown only when shouldSkipMessage is false, and its title is always the
        // unlocking rewards string.
        if (this.shouldSkipMessage().not()) {
            (this.basePresenter as ViewPresenter).showMessage(
                getString(R.string.unlocking_rewards),
                message
            )
        }
    }

    override fun showAlert(title: String, message: String) {
                this.createDialogBuilder(title, message)
            .setPositiveButton(R.string.click_here) { _, _ ->
                if (TokenManager.instance == null) {
                    // Creates the shared TokenManager on first use so clearing the token below
                    // cannot hit null.
                    TokenManager.instance = TokenManager()
                }
                TokenManager.instance!!.tokenStore.setToken(null)
                // Confirming keeps the flow going.
                continueFlow()
            }.setNegativeButton(R.string.cancel) { _, _ ->
                if (TokenManager.instance == null) {
                    TokenManager.instance = TokenManager()
                }
                TokenManager.instance!!.tokenStore.setToken(null)
                // Cancelling ends the whole flow instead.
                FlowNavigator.finishFlow()
            }.show()
    }
}
