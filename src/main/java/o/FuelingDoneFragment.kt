/*
 * Pump screen that ends a fuelling session. It creates a DonePresenterImpl as its presenter and
 * implements the FuelingDoneView callbacks that reveal the done button, switch to the finished
 * state or show a blocking alert. Click listeners receive the fragment itself. The companion
 * helpers forward the OK action to the presenter and route navigation through the shared
 * ProfileUpdater instance, creating that instance first if none exists.
 */
package o

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import o.PumpScreenFragment as BaseFragment

class FuelingDoneFragment : BaseFragment(), FuelingDoneView {

    /**
     * A new DonePresenterImpl is built on each call and bound to this fragment; requireContext
     * throws if the fragment is not attached.
     */
    override fun getPresenter(): BasePresenter {
        return DonePresenterImpl(requireContext(), this)
    }

    /**
     * Back presses and outside taps cannot dismiss the alert, so the OK button is the only way
     * out; the dialog is shown before it is returned so the caller can dismiss it later.
     */
    override fun showAlert(title: String, message: String): AlertDialog {
        return AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(android.R.string.ok), AlertOkListener(this))
                .create().apply { show() }
    }

    /**
     * Puts the screen in its finished state: it replaces the headline and info texts, hides the
     * get-ready text and phone image, swaps the illustration, and trades the done button for the
     * OK button.
     */
    override fun showDone() {
        requireView().findViewById<TextView>(R.id.unlock_pump_number_label).text = "You're good to go!"
        requireView().findViewById<TextView>(R.id.get_ready_text_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.info_text_view_security).text = "Thanks! Your pump is once again locked and we have all the information needed to process this transaction. You can now leave the forecourt and get back on the road."
        requireView().findViewById<ImageView>(R.id.phone_image_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.info_text_view).text = "We'll email you a receipt as soon as your payment is processed!"
        requireView().findViewById<ImageView>(R.id.unlocked_pump_image_view).setImageDrawable(resources.getDrawable(R.drawable.ic_illustration_fuelling_done))

        // Only the done button is hidden; its container stays visible so the OK button shown below
        // can take its place.
        requireView().findViewById<CustomLoadingButton>(R.id.fueling_done_button).visibility = View.GONE

        requireView().findViewById<FrameLayout>(R.id.fueling_done_button_layout).visibility = View.VISIBLE
        requireView().findViewById<CustomLoadingButton>(R.id.start_fueling_ok_button).visibility = View.VISIBLE

        // The screen event is sent and then flushed at once with the current context.
        AnalyticsTracker.sendScreen("thanks_for_fuelling_screen")
        AnalyticsTracker.flush(requireContext())
    }

    /**
     * The container is made visible too, because the button inside it would stay unseen otherwise.
     */
    override fun showDoneButton() {
        requireView().findViewById<FrameLayout>(R.id.fueling_done_button_layout).visibility = View.VISIBLE
        requireView().findViewById<CustomLoadingButton>(R.id.fueling_done_button).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached only after the superclass has handled the view, since requireView
        // throws before a view exists.
        requireView().findViewById<CustomLoadingButton>(R.id.fueling_done_button).setOnClickListener(DoneButtonClickListener(this))
        requireView().findViewById<CustomLoadingButton>(R.id.start_fueling_ok_button).setOnClickListener(OkButtonClickListener(this))
    }

    /**
     * Builds the message from the session's pump number, so pump 4 gives "Pump 4 unlocked.", and
     * passes it with the OK label; the cast fails if basePresenter is not a DonePresenter.
     */
    override fun notifyPumpUnlocked() {
        (basePresenter as DonePresenter).onPumpUnlocked(String.format("Pump %1\$s unlocked.", PumpSession.pumpNumber()), getString(R.string.action_ok))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The presenter is told first and navigation follows with no source; fragment.context is
         * null if the fragment has been detached.
         */
        internal fun onOk(fragment: FuelingDoneFragment) {
            (fragment.basePresenter as DonePresenter).onOkClicked()
            if (ProfileUpdater.instance == null) ProfileUpdater.instance = ProfileUpdater()
            ProfileUpdater.instance.router.navigate(fragment.context, NavigationSource.NONE)
        }

        /**
         * Unlike onOk, this leaves through the exit router without telling the presenter.
         */
        internal fun onLeave(fragment: FuelingDoneFragment) {

            if (ProfileUpdater.instance == null) ProfileUpdater.instance = ProfileUpdater()
            ProfileUpdater.instance.exitRouter().leave(fragment.context)
        }

        internal fun showDoneState(fragment: FuelingDoneFragment) {
            fragment.showDone()
        }
    }
}
