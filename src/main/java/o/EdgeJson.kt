package o

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton

/**
 * The marketing-consent step's view: what `ConsentPresenterImpl` tells it, and the names the step's screen
 * (o/CommsPreferenceFragment.kt) gives the same things. Written from their calls.
 */
interface EdgeJson : com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
    /** The general marketing consent is held: the screen's marketing box. */
    fun setGeneralMarketingConsent(granted: Boolean) = setMarketingChecked(granted)

    /** The personal marketing consent is held: the screen's personalised-offers box. */
    fun setPersonalMarketingConsent(granted: Boolean) = setPersonalisedOffersChecked(granted)

    fun showSaving(saving: Boolean)
    fun showError()
    fun showBusy()

    /** No session: the registration ends (the screen's restartHost()). */
    fun showLoggedOut() = restartHost()

    fun setMarketingChecked(isChecked: Boolean)

    /** The personalised-offers box. */
    fun setPersonalisedOffersChecked(isChecked: Boolean)

    /** Leaves the step: the host starts again with the signed-in user's screen. */
    fun restartHost()

    /** The step after this one: the loyalty programme's terms. */
    fun openNextScreen()

    /** Asks whether to leave without choosing. */
    fun showAlertDialog()

    class Event {
        /**
         * The comms step as the registration shows it: CommsPreferenceFragment over ConsentPresenterImpl (the
         * user's consents at the identity service). Once the choice is saved and the session set up again
         * (the presenter's last hideProgress), the flow moves on to the loyalty terms.
         */
        class Consent : CommsPreferenceFragment() {

            override fun getPresenter(): EdgeExtensionListener =
                ConsentPresenterImpl(requireContext(), this, CachedConsentChecker(), PollingScheduler(requireContext()),
                    SchedulerProviders.get())

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                basePresenter.initView(this)
            }

            private fun confirmButton(): CustomLoadingButton? =
                view?.findViewById(apptentive.com.android.R.id.confirm_button)

            override fun showSaving(saving: Boolean) {
                confirmButton()?.setLoading(saving)
            }

            override fun showBusy() {
                confirmButton()?.setLoading(true)
            }

            override fun showError() {
                if (!isAdded) return
                // A refused save: the step stays (the presenter ends the button's loading).
                AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.comms_preference_error)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }

            override fun hideProgress() {
                super.hideProgress()
                if (!submitted && isAdded) {
                    confirmButton()?.setLoading(false)
                    openNextScreen()
                }
            }
        }
    }
}
