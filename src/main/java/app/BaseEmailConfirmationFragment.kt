/*
 * Shows a "check your email" screen for one of three flows, chosen from fragment arguments:
 * passwordless, share-points gating, or the default settings flow. onAttach reads the flags and
 * picks the analytics screen name and title, and onCreateView reads the email address.
 * onViewCreated then sets up the host toolbar, the description text, the open-app button and one
 * of two resend controls. Every resend path goes through sendResend to the presenter, and the two
 * gated flows re-check verification status on each onResume. The presenter answers through
 * onEmailVerified, which hands off to the FlowHost held by FlowCoordinator.
 */
package app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Slide
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.utils.CustomDrawableAlignedButton
import java.util.ArrayList
import java.util.Arrays

/**
 * Generic over the presenter, but every presenter call casts basePresenter to
 * EmailConfirmationPresenter. The fragment is also the click listener for the open-app button and
 * the plain resend label.
 */
abstract class BaseEmailConfirmationFragment<P : EmailConfirmationPresenter> : BaseFragment<P>(), EmailConfirmationView, View.OnClickListener {
    /**
     * Set in onCreateView and empty when the argument is missing. The same value is shown in the
     * description and sent with every resend request.
     */
    private var emailAddress: String = ""
    private var title: String = ""
    /**
     * Read once in onAttach. When both this and isFromSharePoints are true, every branch below
     * tests isPasswordless first, so the passwordless behaviour wins.
     */
    private var isPasswordless = false
    private var isFromSharePoints = false
    /**
     * Compared with the coordinator's entryPointName() to decide whether back navigation is handed
     * to resultHolder.
     */
    private var comingFromName: String = ""
    /**
     * Null when the host context does not implement FlowHost, and then onViewCreated skips all
     * toolbar setup.
     */
    private var callbacks: FlowHost? = null
    private val screenTag = javaClass.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast keeps a non-FlowHost host as null instead of throwing.
        callbacks = context as? FlowHost
        arguments?.let {
            isPasswordless = it.getBoolean("is_passwordless_in_app_key", false)
            isFromSharePoints = it.getBoolean("is_from_share_points_gating", false)
            comingFromName = it.getString("coming_from_name", "")
        }
        when {
            isPasswordless -> {
                screenName = "update_phone_number_gate_screen"
                title = getString(R.string.passwordless_check_email_title)
            }
            isFromSharePoints -> {
                screenName = "share_points_gating_email_verification_screen"
                title = getString(R.string.passwordless_check_email_title)
            }
            else -> {
                screenName = "settings_check_email_screen"
                title = getString(R.string.settings_check_email_title)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing argument becomes an empty string, which is still formatted into the
        // description text.
        emailAddress = arguments?.getString("email_address_key") ?: ""
        return inflater.inflate(R.layout.fragment_email_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callbacks?.let { composer ->
            composer.showToolbar()
            // Creates the shared coordinator on demand before resultHolder is read. The same null
            // check comes before each coordinator access in this class.
            if (FlowCoordinator.instance == null) {
                FlowCoordinator.instance = FlowCoordinator()
            }
            // There are three toolbar cases. A matching entry point gets a back icon that calls
            // resultHolder.navigateBack. The gated flows get a back icon with no handler set here.
            // Any other case gets a close icon that logs an event and pops the back stack.
            if (comingFromName == FlowCoordinator.instance.resultHolder.entryPointName()) {
                composer.setupToolbar(title, R.drawable.ic_back, R.drawable.gradient_background)
                composer.setOnNavigationClicked {
                    if (FlowCoordinator.instance == null) {
                        FlowCoordinator.instance = FlowCoordinator()
                    }
                    FlowCoordinator.instance.resultHolder.navigateBack(this@BaseEmailConfirmationFragment.requireContext())
                }
            } else if (isPasswordless || isFromSharePoints) {
                composer.setupToolbar(title, R.drawable.ic_back, R.drawable.gradient_background)
            } else {
                composer.setupToolbar(title, R.drawable.ic_close, R.drawable.gradient_background)
                composer.setOnNavigationClicked {
                    EventTracker.track(getString(R.string.event_logout), this@BaseEmailConfirmationFragment.requireContext())
                    enterTransition = Slide(Gravity.BOTTOM)
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
        // Picks the description with the same flag priority as onAttach and inserts the address
        // into the chosen string resource.
        requireView().findViewById<AppCompatTextView>(R.id.check_email_description).text = when {
            isPasswordless -> getString(R.string.passwordless_check_email_description, emailAddress)
            isFromSharePoints -> getString(R.string.share_points_check_email_description, emailAddress)
            else -> getString(R.string.settings_check_email_description, emailAddress)
        }
        requireView().findViewById<CustomDrawableAlignedButton>(R.id.email_screen_button_open_app)
            .setOnClickListener(this)
        // The open-app button row shows only in the settings flow and is hidden in both gated
        // flows.
        requireView().findViewById<ConstraintLayout>(R.id.email_screen_button_layout)
            .visibility = if (isPasswordless || isFromSharePoints) View.GONE else View.VISIBLE

        // CipToggle.choose gets two setups. The first turns resend_email_cip into inline link text
        // and hides resend_email. The second makes resend_email a click target and hides
        // resend_email_cip.
        CipToggle.choose({
            // Resend offered as a link inside the CIP text
            requireView().findViewById<AppCompatTextView>(R.id.resend_email_cip).apply {
                // Each pair is a text piece and an optional tap callback, where a null callback
                // means plain text. The link callback disables the control before sending.
                val tokensToModify: List<Pair<String, (() -> Unit)?>> = Arrays.asList(
                    Pair<String, (() -> Unit)?>(getString(R.string.resend_email_prompt), null),
                    Pair<String, (() -> Unit)?>(getString(R.string.resend_email_link)) {
                        showResendProgress()
                        sendResend()
                    }
                )
                // cnt is the start offset of the current piece within the builder. For example, a
                // 20-character prompt followed by a 6-character link gives the link span 20..26.
                val builder = SpannableStringBuilder()
                var cnt = 0
                tokensToModify.forEach { pair ->
                    val token = pair.first
                    val tappableCallback = pair.second
                    builder.append(SpannableString(token))
                    tappableCallback?.let {
                        val clickableSpan = LinkSpans.CallbackSpan(tappableCallback)
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge outside
                        // the clickable range.
                        builder.setSpan(clickableSpan, cnt, cnt + token.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    cnt += token.length
                }
                setText(builder, TextView.BufferType.SPANNABLE)
                // Clickable spans get taps only when the TextView has a link movement method.
                movementMethod = LinkMovementMethod.getInstance()
            }
            requireView().findViewById<AppCompatTextView>(R.id.resend_email_cip).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.resend_email).visibility = View.GONE
        }, {
            requireView().findViewById<AppCompatTextView>(R.id.resend_email).apply {
                setOnClickListener(this@BaseEmailConfirmationFragment)
                // In this setup the plain resend label shows only for the gated flows, so the
                // settings flow gets no resend control here.
                visibility =
                    when (isPasswordless || isFromSharePoints) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
            }
            requireView().findViewById<AppCompatTextView>(R.id.resend_email_cip).visibility = View.GONE
        })
        (basePresenter as EmailConfirmationPresenter).initView(this)
    }

    override fun onResume() {
        super.onResume()
        // Both gated flows ask the presenter again on every resume, for example after the user
        // returns from a mail app. The settings flow checks nothing here.
        if (isPasswordless) {
            showProgressOnTopWithBackground()
            (basePresenter as EmailConfirmationPresenter).checkVerificationStatus()
        } else if (isFromSharePoints) {
            setGatingInProgress(true)
            showProgress()
            (basePresenter as EmailConfirmationPresenter).checkVerificationStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboardForView(requireView(), requireActivity())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.email_screen_button_open_app -> {
                AnalyticsLogger.logEvent("change_email_verify")
                val emailIntents = ArrayList<Intent?>()

                // This mailto SENDTO intent is only used as a query to find mail-capable apps and
                // is never started itself.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, "")
                    putExtra(Intent.EXTRA_SUBJECT, "")
                }

                val pm = requireActivity().packageManager
                // Each matching activity adds its package's launch intent. The list allows nulls
                // because getLaunchIntentForPackage can return null.
                val emailAppsList = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_ALL)
                for (emailApp in emailAppsList) {
                    val launchIntent = pm.getLaunchIntentForPackage(emailApp.activityInfo.packageName)
                    emailIntents.add(launchIntent)
                }

                // The chooser wraps an empty Intent and lists the apps through
                // EXTRA_INITIAL_INTENTS, so picking one opens that app instead of composing a
                // message. An empty list shows a dialog instead.
                if (emailIntents.isNotEmpty()) {
                    val chooserIntent = Intent.createChooser(Intent(), "")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailIntents.toTypedArray())
                    startActivity(chooserIntent)
                } else {
                    showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
                        getString(R.string.no_email_app_title),
                        getString(R.string.no_email_app_message),
                        false,
                        getString(android.R.string.ok)
                    )
                }
            }
            R.id.resend_email -> {
                // In the gated flows the controls are disabled before sending. The settings flow
                // sends right away.
                if (isFromSharePoints || isPasswordless) {
                    CipToggle.choose({
                        requireView().findViewById<AppCompatTextView>(R.id.resend_email_cip).isEnabled = false
                    }, {
                        requireView().findViewById<ProgressBar>(R.id.progress_indicator_resend_email).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatTextView>(R.id.resend_email).isEnabled = false
                    })
                }
                sendResend()
            }
            else -> {}
        }
    }

    /**
     * Shared by the link callback. It mirrors the two CipToggle setups so that the matching resend
     * control is disabled.
     */
    private fun showResendProgress() {
        CipToggle.choose({
            requireView().findViewById<AppCompatTextView>(R.id.resend_email_cip).isEnabled = false
        }, {
            requireView().findViewById<ProgressBar>(R.id.progress_indicator_resend_email).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.resend_email).isEnabled = false
        })
    }

    /**
     * Logs the resend event and makes sure the coordinator exists. It then asks the presenter to
     * resend, passing true for either gated flow.
     */
    private fun sendResend() {
        EventTracker.track(getString(R.string.resend_email_event), requireContext())
        if (FlowCoordinator.instance == null) {
            FlowCoordinator.instance = FlowCoordinator()
        }
        comingFromName == FlowCoordinator.instance.resultHolder.entryPointName()
        (basePresenter as EmailConfirmationPresenter).resendEmail(emailAddress, isPasswordless || isFromSharePoints)
    }

    /**
     * Final, so subclasses cannot change the hand-off. It acts only when the coordinator's
     * mediaDescription holds a FlowHost, which is asked to hide loading first. The settings flow
     * ends in onEmailConfirmed.
     */
    final override fun onEmailVerified(isResendEnable: Boolean, email: String, password: String) {
        if (FlowCoordinator.instance == null) {
            FlowCoordinator.instance = FlowCoordinator()
        }
        (FlowCoordinator.instance.mediaDescription?.get() as FlowHost?)?.let { callbacks ->
            callbacks.hideLoading()
            if (isPasswordless) {
                AnalyticsLogger.logEvent("passwordless_screen")
                if (FlowCoordinator.instance == null) {
                    FlowCoordinator.instance = FlowCoordinator()
                }
                // The last argument is true when isResendEnable is true or both credentials are
                // non-empty. For example, isResendEnable false with email "a" and an empty
                // password gives false.
                FlowCoordinator.instance.resultHolder.onPasswordlessVerified(email, password, isResendEnable || (email.isNotEmpty() && password.isNotEmpty()))
            } else if (isFromSharePoints) {
                if (FlowCoordinator.instance == null) {
                    FlowCoordinator.instance = FlowCoordinator()
                }
                val token = FlowCoordinator.instance.token
                val transition = ScreenTransition.SLIDE_RIGHT
            } else {
                callbacks.onEmailConfirmed()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(emailAddress: String, isPasswordless: Boolean, comingFromName: String): BaseEmailConfirmationFragment<EmailConfirmationPresenter> {
            return newInstance(emailAddress, isPasswordless, false, comingFromName)
        }

        /**
         * Writes the argument keys that onAttach and onCreateView read, so the key strings must
         * stay identical in both places. The concrete fragment is EmailConfirmationFragment.
         */
        fun newInstance(emailAddress: String, isPasswordless: Boolean, isFromSharePoints: Boolean, comingFromName: String): BaseEmailConfirmationFragment<EmailConfirmationPresenter> {
            return EmailConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString("email_address_key", emailAddress)
                    putBoolean("is_passwordless_in_app_key", isPasswordless)
                    putBoolean("is_from_share_points_gating", isFromSharePoints)
                    putString("coming_from_name", comingFromName)
                }
            } as BaseEmailConfirmationFragment<EmailConfirmationPresenter>
        }
    }
}
