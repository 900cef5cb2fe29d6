/*
 * Inflates one layout and shows each presenter outcome either as text in its message view or by
 * handing a fragment to the host activity. On view creation the presenter gets this view and a
 * downtime check; the only start call here is in hideDowntime. An offline site and any downtime
 * both open StationDowntimeFragment, differing only in transition.
 */
package com.bp.mobile.bpme.payforfuellibrary.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.DowntimeSettings
import app.HostActivity
import app.PayForFuelUtils
import app.StationDowntimeFragment
import app.ThrottleView
import app.Transition
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment

/**
 * The pay-for-fuel start screen: finds the site the user stands at (the device position and the site check-in),
 * checks that it takes mobile payments now and loads its pumps; with free pumps the pump choice follows, an offline
 * site sends the user to pay in store (StationDowntimeFragment).
 */
class PayForFuelFragment : BaseFragment<PayForFuelPresenter>(), PayForFuelView {

    /**
     * Builds a fresh presenter with its own PayForFuelUtils on every call; requireContext throws
     * if the fragment is not attached.
     */
    override fun getPresenter(): PayForFuelPresenter = PayForFuelPresenter(requireContext(), PayForFuelUtils(requireContext()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pay_for_fuel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        // Only the downtime check starts here; the presenter's start is reached only through
        // hideDowntime further down.
        basePresenter.checkDowntime()
    }

    override fun onDestroyView() {
        // The presenter is released first, while the base class has not yet torn the view down.
        basePresenter.onRelease()
        super.onDestroyView()
    }

    private fun message(text: String) {
        // Both the view and the lookup are null-checked, so a message arriving after the view is
        // destroyed is dropped without error.
        view?.findViewById<TextView>(R.id.pay_for_fuel_message_text_view)?.text = text
    }

    override fun showSearching() = message(getString(R.string.pay_for_fuel_finding_site))

    override fun onSiteDetailsLoading() {
        // The title comes from the process-wide PayForFuelCache, so it shows whatever station the
        // cache holds at this moment.
        view?.findViewById<TextView>(R.id.pay_for_fuel_station_text_view)?.text = PayForFuelCache.stationTitle
        message(getString(R.string.pay_for_fuel_loading_pumps))
    }

    override fun showNoSiteNearby() = message(getString(R.string.pay_for_fuel_no_site))

    override fun showSiteOffline() = navigateTo(StationDowntimeFragment.newInstance(), Transition.SLIDE_RIGHT)

    /**
     * The downtime settings passed in are never read.
     */
    override fun showDowntime(downtime: DowntimeSettings) =
        navigateTo(StationDowntimeFragment.newInstance(), Transition.NONE)

    override fun hideDowntime() = basePresenter.start()

    override fun showLocationUnavailable() = message(getString(R.string.pay_for_fuel_location_unavailable))

    override fun showSiteDetailsError() = message(getString(R.string.pay_for_fuel_site_error))

    override fun showNoPumpsAvailable() = message(getString(R.string.pay_for_fuel_no_pumps))

    override fun showErrorDialog(title: String, message: String) =
        showSimpleDialogWithDismissOnPositiveButton(title, message, getString(android.R.string.ok))

    /**
     * Only a HostActivity can show the next fragment; in any other activity the as? cast yields
     * null and nothing happens.
     */
    override fun navigateTo(next: Fragment, transition: Transition) {
        (activity as? HostActivity)?.showFragment(next, true, false, transition)
    }

    override fun showPaymentDisabled() = message(getString(R.string.pay_for_fuel_payment_disabled))

    /**
     * A newly disabled payment and a global app site both show the same message as a disabled
     * payment.
     */
    override fun onNewPaymentDisabled() = showPaymentDisabled()

    override fun onGlobalAppSite() = showPaymentDisabled()

    override fun showUpdateRequired() = message(getString(R.string.pay_for_fuel_update_required))

    // The payment session's states show on the screens of the payment that follows; this screen only starts it.
    override fun onSessionCleared() = Unit
    override fun setSessionIdle(idle: Boolean) = Unit
    override fun onSessionActive() = Unit
    override fun refreshMobileSession() = Unit
    override fun showMobileSessionStatus(mobileSessionStatus: String) = Unit
    override fun showPaymentAuthSessionStatus(paymentAuthSessionStatus: String) = Unit
    override fun onThrottleCleared() = Unit
    override fun onIdealPaymentReset() = Unit
    override fun onSnackbarDisplayed() = Unit
    override fun onSnackbarRemoved() = Unit
    override fun setResumeButtonVisible(showResume: Boolean) = Unit
    override fun setPaymentEnabled(enabled: Boolean) = Unit
    override fun resetSessionViews() = Unit
    override fun hideResumeButton() = Unit

    companion object {
        @JvmStatic
        fun newInstance(): PayForFuelFragment = PayForFuelFragment()
    }
}

/** The start screen as its presenter drives it, beyond the site details' view. */
interface PayForFuelView : ThrottleView {
    /**
     * The three outcomes the start screen adds to ThrottleView's: searching, no site nearby and an
     * offline site.
     */
    fun showSearching()
    fun showNoSiteNearby()
    fun showSiteOffline()
}
