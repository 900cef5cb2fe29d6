/*
 * Screen where the user sets marketing and personalised-offer consent. The presenter fills the
 * checkboxes through setMarketingChecked and setPersonalisedOffersChecked, and the confirm button
 * sends both states back through savePreferences. The close icon and the leave dialog also route
 * to the presenter, while restartHost, openNextScreen and showAlertDialog move to another screen
 * or ask before leaving. While the view exists, a back-stack listener is attached to the fragment
 * manager of the activity held in SessionManager's composerReference, and onDestroyView removes
 * it.
 */
package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import o.CoreConstants
import o.EdgeExtension
import o.EdgeExtensionListener
import o.EdgeJson
import java.lang.ref.Reference

abstract class CommsPreferenceFragment : BaseFragment<EdgeExtensionListener>(), View.OnClickListener, EdgeJson {

    private var privacyStatementTextView: TextView? = null
    private var confirmButton: CustomLoadingButton? = null
    private var marketingCheckBox: AppCompatCheckBox? = null
    private var storeCheckBox: AppCompatCheckBox? = null
    private var backStackListener: CommsPreferenceBackStackListener? = null
    private var backStackManager: FragmentManager? = null
    /**
     * Starts true; this class only sets it, to false, when confirm is pressed.
     */
    var submitted = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("comms_preference_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_comms_preference, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        privacyStatementTextView = view.findViewById<TextView>(R.id.privacy_statement_text_view).apply {
            setOnClickListener(this@CommsPreferenceFragment)
        }
        confirmButton = view.findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).apply {
            setOnClickListener(this@CommsPreferenceFragment)
        }
        // The checkboxes are bound before loadGeneralMarketing because the checked-state setters
        // dereference them with !!.
        marketingCheckBox = view.findViewById(R.id.marketing_check_box)
        storeCheckBox = view.findViewById(R.id.store_check_box)
        basePresenter!!.loadGeneralMarketing()
        basePresenter!!.onViewReady()

        // SessionManager is created on demand here and at every later access in this class, so
        // each use works even if no instance existed yet.
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        val reference: Reference<*>? = SessionManager.instance!!.composerReference
        // The composer comes from a java.lang.ref.Reference, so get() yields null once the
        // referent has been cleared.
        val composer = reference?.get() as BaseActivity?
        val listener = CommsPreferenceBackStackListener(this)
        composer!!.supportFragmentManager.addOnBackStackChangedListener(listener)
        // The manager is kept with the listener so onDestroyView unregisters it from the same
        // manager.
        backStackManager = composer.supportFragmentManager
        backStackListener = listener

        activity?.let { activity ->
            (activity as NavigationHost).addOnConfigurationChangedListener()
            with(activity as NavigationHost) {
                // A click on the close icon goes to EdgeExtensionStateCallback, which logs
                // analytics and then calls the presenter's onCloseClicked.
                showAppBar("Register", R.drawable.ic_close, R.drawable.gradient_background, EdgeExtension.EdgeExtensionStateCallback(this@CommsPreferenceFragment), 0)
            }
        }

        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        SessionManager.instance!!.sessionHandler.update(requireContext(), true)
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView and clears both fields, so the activity's manager
        // keeps no listener tied to a destroyed view.
        backStackListener?.let { backStackManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        backStackManager = null
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            apptentive.com.android.R.id.confirm_button -> {
                // The flag is cleared before saving, so it already reads false while the presenter
                // handles savePreferences.
                submitted = false
                basePresenter!!.savePreferences(marketingCheckBox!!.isChecked, storeCheckBox!!.isChecked)
            }
            R.id.privacy_statement_text_view -> {
                // Tracks the privacy screen, then opens the privacy statement address taken from
                // string resources.
                AnalyticsHelper.trackScreen("privacy_statement_webview_screen")
                AnalyticsHelper.openScreen(requireContext())
                UriLauncher.openUri(Uri.parse(getString(R.string.privacy_statement_url)), requireContext())
            }
        }
    }

    override fun setMarketingChecked(isChecked: Boolean) {
        marketingCheckBox!!.isChecked = isChecked
    }

    override fun setPersonalisedOffersChecked(isChecked: Boolean) {
        storeCheckBox!!.isChecked = isChecked
    }

    override fun restartHost() {
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        // Unlike onViewCreated, this uses safe calls, so a cleared or missing composer is skipped
        // without error.
        val reference: Reference<*>? = SessionManager.instance!!.composerReference
        (reference?.get() as BaseActivity? as NavigationHost?)?.let { composer ->
            composer.reset()
            composer.onNewIntent()
        }
    }

    override fun openNextScreen() {
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        // Navigates forward to a new screen from CoreConstants.EventDataKeys.Identity.newInstance
        // with a slide-right animation; nothing happens if the composer is gone.
        val reference: Reference<*>? = SessionManager.instance!!.composerReference
        (reference?.get() as BaseActivity? as NavigationHost?)?.let { composer ->
            composer.navigateTo(
                CoreConstants.EventDataKeys.Identity.newInstance(false, false),
                false,
                true,
                AnimationType.SLIDE_RIGHT
            )
        }
    }

    override fun showAlertDialog() {
        // requireActivity throws when the fragment is not attached, so the dialog is built only
        // while isAdded is true. OK goes to ConfirmDialogClickListener.
        if (isAdded) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.uncheck_tc_title_text_view)
                .setMessage(R.string.uncheck_tc_message_text_view)
                .setPositiveButton(android.R.string.ok, ConfirmDialogClickListener(this))
                .show()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): EdgeJson.Event.Consent {
            // The returned fragment is an EdgeJson.Event.Consent with an empty arguments bundle.
            val arguments = Bundle()
            val fragment = EdgeJson.Event.Consent()
            fragment.arguments = arguments
            return fragment
        }
    }
}
