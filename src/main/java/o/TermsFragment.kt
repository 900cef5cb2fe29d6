/*
 * Base fragment for the registration terms step. It inflates the layout and makes itself the
 * listener for the checkbox, the confirm button and three link views. Ticking the box enables
 * confirm, and pressing confirm asks the presenter to confirm the terms. The presenter then drives
 * the button's loading state and error dialog through setProgressVisible and showError. Toolbar
 * setup, back handling and screen replacement all go through a RegistrationHost activity, and each
 * is skipped when there is none.
 */
package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.UnderlineTextView

abstract class TermsFragment : BaseFragment<BasePresenter>(), TermsView, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Builds a TermsPresenterImpl with a new ConsentRepositoryImpl, which satisfies the
     * TermsPresenterApi cast in presenterOf.
     */
    override fun getPresenter(): BasePresenter =
        TermsPresenterImpl(requireContext(), ConsentRepositoryImpl(), SchedulerProvider.getInstance())

    /**
     * Uses the same replace flags and slide-right transition as the other navigation paths, and
     * does nothing without a host.
     */
    fun navigateTo(message: Fragment) {
        host?.replaceFragment(message, false, true, FragmentTransition.SLIDE_RIGHT)
    }

    /**
     * Assigned only in onAttach, and stays null when the context is not a RegistrationHost.
     */
    private var host: RegistrationHost? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("reg_terms_conditions_screen")
        host = context as? RegistrationHost
        // Back goes to a fresh RegistrationStepFragment. onDestroyView clears it so the host drops
        // this lambda, which refers to this fragment.
        host?.setBackAction {
            val fragment = RegistrationStepFragment.createFragment()
            host?.replaceFragment(fragment, false, true, FragmentTransition.SLIDE_RIGHT)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenterOf(this).initView(this)
        // onCheckedChanged and onClick both branch on the view id.
        requireView().findViewById<AppCompatCheckBox>(R.id.terms_check_box).setOnCheckedChangeListener(this)
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms).setOnClickListener(this)
        requireView().findViewById<UnderlineTextView>(R.id.terms_text_view).setOnClickListener(this)
        requireView().findViewById<UnderlineTextView>(R.id.privacy_statement_text_view).setOnClickListener(this)
        requireView().findViewById<UnderlineTextView>(R.id.privacy_collection_text_view).setOnClickListener(this)
        val registrationProgressBar = requireView().findViewById<ProgressBar>(R.id.registration_progress_bar)
        registrationProgressBar.progress = RegistrationProgressImpl().progressFor(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is reconfigured each time the screen returns to the
        // foreground.
        host?.let {
            it.showToolbar()
            requireActivity()
            it.configureToolbar("Register", R.drawable.ic_back, R.drawable.gradient_background,
                NavigateClickListener(this), 0)
        }
    }

    /**
     * Shown only while attached to an activity, and the OK label comes from the platform string.
     */
    final override fun showError() {
        activity?.let {
            showSimpleDialogWithDismissOnPositiveButton("Error", "Sorry, something went wrong. Please try again.",
                it.getString(android.R.string.ok))
        }
    }


    /**
     * Each checkbox change sets the confirm button's enabled state to match, and other ids are
     * ignored.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) = when (buttonView.id) {
        R.id.terms_check_box -> {
            requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms).isEnabled = isChecked
        }
        else -> {

        }
    }


    override fun onClick(view: View) = when (view.id) {
        R.id.terms_text_view -> {
            AnalyticsTracker.trackScreen("terms_and_conditions_webview_screen")
            AnalyticsTracker.initialize(requireContext())
            openLink(getString(R.string.registration_terms_link_url))
        }
        R.id.privacy_statement_text_view -> {
            AnalyticsTracker.trackScreen("privacy_statement_webview_screen")
            AnalyticsTracker.initialize(requireContext())
            openLink(getString(R.string.privacy_statement_link))
        }
        R.id.privacy_collection_text_view -> {
            openLink(getString(R.string.url_for_privacy_collection))
        }
        R.id.confirm_terms -> {
            // Confirmation reaches the presenter only through the connectivity guard.
            doIfHasInternetConnectivity {
                presenterOf(this).confirmTerms()
            }
        }
        else -> {

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        host?.setBackAction(null)
    }

    protected fun openLink(url: String) = LinkOpener.open(Uri.parse(url), requireContext())


    /**
     * The presenter calls this with true when confirming starts, and with false on success or on
     * either error.
     */
    final override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms).setLoading(visible)
    }

    companion object {
        fun newInstance(): RegistrationTermsFragment = RegistrationTermsFragment()

        /**
         * An unchecked cast that throws ClassCastException if basePresenter does not implement
         * TermsPresenterApi.
         */
        fun presenterOf(baseFragment: TermsFragment): TermsPresenterApi =
            baseFragment.basePresenter as TermsPresenterApi

        // Tracks the event and moves on to the next registration step.
        fun navigateAway(fragment: TermsFragment) {
            // The event name is read from the promo_code string resource.
            AnalyticsTracker.trackEvent(fragment.getString(R.string.promo_code),
                fragment.requireContext())
            val next = RegistrationStepFragment.createFragment()
            next.let {
                fragment.host?.replaceFragment(it, false, true, FragmentTransition.SLIDE_RIGHT)
            }
        }
    }

}
