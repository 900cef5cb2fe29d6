/*
 * Implements a terms-and-conditions registration screen as a fragment, together with a toolbar
 * click listener, a settings holder and a presenter whose methods do nothing. The abstract
 * Lifecycle fragment gets its ComposerHost from the activity in onAttach and wires its checkbox,
 * links and confirm button in onViewCreated. It hands confirm clicks to its presenter and launches
 * a PayPal web flow through a result launcher. A returned nonce goes to the presenter and then to
 * the next fragment. EventDataKeys wraps the fragment so that the toolbar action set up in
 * onResume can open the consent fragment.
 */
package o

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.UnderlineTextView
import com.braintreepayments.api.PayPalAccountNonce

class CampaignClassicConstants(context: Context) : SocialLoginConfigHolder(context), BluetoothService {

    /**
     * Holds a reference to the fragment only so that its onClick can pass it to
     * Lifecycle.showConsentFragment; onResume creates a new instance each time.
     */
    class EventDataKeys(private val lifecycle: CampaignClassicConstants.EventDataKeys.Lifecycle) :
        View.OnClickListener {

        /**
         * Each composer call below is skipped when composer is null, so the screen still renders
         * without navigation if the host activity is not a ComposerHost.
         */
        abstract class Lifecycle : BaseFragment(), CampaignClassicListenerConfigurationResponseContent,
            CompoundButton.OnCheckedChangeListener, View.OnClickListener {
            companion object {
                fun create(): CampaignClassicExtension {
                    return CampaignClassicExtension()
                }

                /**
                 * The cast throws ClassCastException if the fragment's basePresenter is not a
                 * ClassicCampaignPresenter, so every caller depends on the presenter supplied by
                 * getPresenter.
                 */
                internal val presenterOf: (Lifecycle) -> ClassicCampaignPresenter = { fragment ->
                    fragment.basePresenter as ClassicCampaignPresenter
                }

                // Handles the toolbar action set up in onResume
                internal val showConsentFragment: (fragment: Lifecycle) -> Unit = { fragment ->
                    fragment.getString(R.string.campaign_terms_and_conditions_web_unique_id)
                        .let { uniqueId ->
                            ProfileDataCollector.save(
                                uniqueId,
                                fragment.requireContext()
                            )
                        }
                    (AudienceConstants.EventDataKeys.Analytics.newInstance() as Fragment)
                        .let {
                            // The consent screen does not require connectivity, and finishFlow is
                            // true here, unlike the post-PayPal navigation below, which passes
                            // false.
                            fragment.composer?.showFragment(it, needsInternet = false, finishFlow = true, composerHint = ComposerHint.SLIDE_RIGHT)
                        }

                }
            }

            private var attachedContext: Context? = null
            /**
             * Set in onAttach and read by onResume, launchWebFlow, the result callback and
             * onDetach.
             */
            private var composer: ComposerHost? = null

            /**
             * Builds a new presenter on each call from the current context, so the fragment must
             * be attached when this runs.
             */
            override fun getPresenter(): BasePresenter {

                return ClassicExtensionPresenter(
                    requireContext(),
                    CampaignClassicDeviceInfo(),
                    AuthorEmailProvider.getInstance()
                )
            }

            /**
             * Registered as a field initialiser because AndroidX only accepts
             * registerForActivityResult before the fragment reaches STARTED; registering later
             * throws IllegalStateException.
             */
            private val resultLauncher =
                registerForActivityResult(PayPalContract()) { result ->
                    if (result?.resultCode == Activity.RESULT_OK) {
                        // API 33 added the class-typed getParcelableExtra; older releases only
                        // have the untyped overload.
                        val nonce: PayPalAccountNonce? = if (Build.VERSION.SDK_INT >= 33) {
                            result.data?.getParcelableExtra(
                                "result_success_nonce", PayPalAccountNonce::class.java
                            )
                        } else {
                            result.data?.getParcelableExtra("result_success_nonce")
                        }
                        nonce?.let {
                            // The presenter receives the nonce before the next fragment is shown,
                            // and this happens only when the result actually carried a nonce.
                            presenterOf(this).onPayPalNonceReceived(nonce)
                            EdgeConstants.EventName.newInstance(
                                finishFlow = true,
                                nonce = nonce
                            )
                                .apply {
                                    // The next screen requires connectivity and does not finish
                                    // the flow.
                                    composer?.showFragment(
                                        this as Fragment,
                                        needsInternet = true,
                                        finishFlow = false,
                                        composerHint = ComposerHint.SLIDE_RIGHT
                                    )
                                }

                        }
                    } else if (result?.resultCode == Activity.RESULT_CANCELED) {
                        // A cancel is reported to the user only if it carries a "result_error"
                        // extra; a plain cancel with no data is silent.
                        result.data?.getStringExtra("result_error")?.let { showError() }
                    }
                }

            override fun onAttach(context: Context) {
                super.onAttach(context)

                // The screen name is set on attach, so it is recorded before any view exists.
                setScreenName("reg_terms_conditions_screen")
                attachedContext = context
                // Any context that is not a ComposerHost leaves composer null.
                composer = when(context) {
                    is ComposerHost -> context
                    else -> null
                }
            }

            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View? {
                return inflater.inflate(R.layout.fragment_campaign_terms_and_conditions, container, false)
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // The presenter initialises the view before any listener is attached, so its own
                // initial state cannot trigger onCheckedChanged or onClick.
                presenterOf(this).initView(this)
                requireView().findViewById<AppCompatCheckBox>(R.id.terms_check_box)
                    .setOnCheckedChangeListener(this)
                requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms)
                    .setOnClickListener(this)
                requireView().findViewById<UnderlineTextView>(R.id.terms_text_view)
                    .setOnClickListener(this)
                requireView().findViewById<UnderlineTextView>(R.id.privacy_statement_text_view)
                    .setOnClickListener(this)
                requireView().findViewById<UnderlineTextView>(R.id.privacy_collection_text_view)
                    .setOnClickListener(this)
            }

            override fun onResume() {
                super.onResume()
                // Runs on every resume, so the toolbar is reconfigured with a fresh EventDataKeys
                // listener each time the screen returns to the foreground.
                composer?.also { composerHost ->
                    composerHost.addOnConfigurationChangedListener()
                    requireActivity().let { activity ->
                        composerHost.configure(
                            "Register",
                            R.drawable.ic_back,
                            R.drawable.gradient_background,
                            EventDataKeys(this),
                            0
                        )
                    }
                }
            }

            /**
             * If the host returns no intent for the URL, nothing is launched and no error is
             * shown.
             */
            override fun launchWebFlow(url: String) {
                composer?.intentFor(url)?.also {
                    resultLauncher.launch(it)
                }
            }

            override fun showError() {
                // The dialog is skipped when the fragment has no activity, because the button text
                // comes from the activity.
                activity?.getString(android.R.string.ok)?.also { positiveButtonText ->
                    showSimpleDialogWithDismissOnPositiveButton(
                        title = "Error",
                        body = "Sorry, something went wrong. Please try again.",
                        positiveButtonText = positiveButtonText
                    )
                }
            }

            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Only the terms checkbox drives the confirm button. Checking it enables the
                // button and unchecking disables it; any other checkbox writes back the button's
                // current state, leaving it unchanged.
                requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms).isEnabled =
                    when (buttonView.id) {
                        R.id.terms_check_box -> {
                            isChecked
                        }

                        else -> {
                            requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms).isEnabled
                        }
                    }
            }

            override fun onClick(v: View) {
                // Each link branch returns early; the confirm branch calls the presenter only
                // inside doIfHasInternetConnectivity.
                when (v.id) {
                    R.id.terms_text_view -> {
                        getString(R.string.terms_and_conditions_url)
                            .also(::openUrl)
                        return
                    }

                    R.id.privacy_statement_text_view -> {
                        getString(R.string.privacy_statement_url)
                            .also(::openUrl)
                        return
                    }

                    R.id.privacy_collection_text_view -> {
                        getString(R.string.privacy_collection_notice_url)
                            .also(::openUrl)
                        return
                    }

                    R.id.confirm_terms -> {
                        doIfHasInternetConnectivity {
                            presenterOf(this).onConfirmTermsClicked()
                        }
                    }
                }
            }

            override fun onDetach() {
                super.onDetach()
                // Passing null clears the listener registered with the host, so the host does not
                // keep a reference to a detached fragment.
                composer?.clearListener(null)
            }

            /**
             * requireView throws if the presenter calls this after the view is destroyed, so
             * loading updates must stay within the view lifecycle.
             */
            override fun setLoading(isLoading: Boolean) {
                requireView().findViewById<CustomLoadingButton>(R.id.confirm_terms)
                    .setLoading(isLoading)
            }

            /**
             * The URL string is parsed as it stands; the link branches in onClick take it from
             * string resources.
             */
            protected fun openUrl(url: String) {
                UrlLauncher.openUrl(
                    Uri.parse(url),
                    requireContext()
                )
            }
        }

        /**
         * Uses DataStoreKeys, whose callbacks all have empty bodies, so this fragment gets no
         * presenter behaviour.
         */
        class CampaignClassic : BaseAccountFragment() {
            override fun getPresenter(): BasePresenter {
                val presenter: BasePresenter = DataStoreKeys()
                return presenter
            }
        }

        /**
         * Apple defaults to false while Facebook and Google default to true; each field's
         * annotation carries a separate key string for that option.
         */
        data class Configuration(
            @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "apple")
            var apple: Boolean = false,
            @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "facebook")
            var facebook: Boolean = true,
            @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "google")
            var google: Boolean = true

        )

        /**
         * Ignores which view was clicked and always opens the consent fragment for the wrapped
         * screen.
         */
        override fun onClick(v: View) {
            Lifecycle.showConsentFragment(lifecycle)
        }
    }

    /**
     * All three overrides have empty bodies, so screen-view events, view setup and teardown have
     * no effect.
     */
    class DataStoreKeys() : CoreConstants.EventDataKeys.RuleEngine {
        override fun registerAppScreenViewedEvent(context: Context) {

        }

        override fun initView(baseAccountActivityContract: BaseView) {

        }

        override fun destroy() {

        }
    }
}
