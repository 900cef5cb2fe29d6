/*
 * Screen where the user enters and submits an email address, in either a provisioning flow or a
 * normal flow chosen by its arguments. Typing, connectivity changes and resume each pass the
 * current text to EmailUpdatePresenter. The presenter then enables the confirm button and sets the
 * loading state through the EmailUpdateView callbacks implemented here. Tapping confirm sets
 * skipSaveState and asks the presenter to submit. On failure a dialog is shown; on success the
 * screen calls notifyResultAndClose in the provisioning flow and navigateAfterUpdate otherwise.
 */
package o

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText

class EmailUpdateFragment : BaseFragment<BasePresenter>(), EmailUpdateView, ConnectivityReceiver.Listener,
    EmailTextWatcher.Listener {
    /**
     * Host activity taken from NavigationHolder in onCreate; when it is null, navigateAfterUpdate
     * does nothing.
     */
    private var host: NavigationHost? = null
    /**
     * Tag under which the connectivity listener is registered in onResume and removed in onPause.
     */
    private val screenTag: String = javaClass.simpleName
    private var isEmailRegistered = false
    /**
     * True from a submit until the presenter resets it on failure; while it is true,
     * onSaveInstanceState does not write the registered flag.
     */
    private var skipSaveState = false
    private var isProvisioningFlow = false
    /**
     * The same key is used both in the arguments and in the saved state Bundle.
     */
    private val emailRegisteredKey = "key_user_email_is_already_registered_error"
    private val emailKnownErrorKey = "key_user_email_known_error"
    private val provisioningKey = "key_user_is_from_provisioning_flow"

    /**
     * Looked up on every access through requireView, so it throws if used while the fragment has
     * no view.
     */
    private val inputEmail: TextInputEditText
        get() = requireView().findViewById(R.id.add_email_edit)

    private val loadingButton: CustomLoadingButton
        get() = requireView().findViewById(R.id.add_email_confirm_button)

    /**
     * Wires the presenter to the real data source and scheduler provider; onViewCreated then
     * attaches this view to it.
     */
    override fun getPresenter(): BasePresenter {
        return EmailUpdatePresenterImpl(EmailUpdateDataSourceImpl(), SchedulerProviderFactory.create())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the provisioning flow reports a screen name.
        arguments?.let {
            if (it.getBoolean(provisioningKey, false)) {
                setScreenName("update_receipt_email")
            }
        }
    }

    /**
     * When recreated from saved state, the registered flag is restored from it, and
     * isProvisioningFlow is read from the arguments. On first creation both flags come from the
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isEmailRegistered = savedInstanceState.getBoolean(emailRegisteredKey, false)
            isProvisioningFlow = arguments?.getBoolean(provisioningKey, false) ?: false
        } else {
            isEmailRegistered = arguments?.getBoolean(emailRegisteredKey, false) ?: false
            isProvisioningFlow = arguments?.getBoolean(provisioningKey, false) ?: false
        }
        // NavigationHolder is created lazily here and wherever this class reads its instance.
        if (NavigationHolder.instance == null) {
            NavigationHolder.instance = NavigationHolder()
        }
        // Null when the holder keeps no activity reference; a non-null activity that is not a
        // NavigationHost makes the cast throw.
        host = NavigationHolder.instance!!.activityRef?.get() as NavigationHost?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.update_receipts_email_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as EmailUpdatePresenter).initView(this)
        // The options menu, which holds the close action, exists only in the provisioning flow.
        setHasOptionsMenu(isProvisioningFlow)
        with(requireActivity() as NavigationHost) {
            resetToolbar()
            if (isProvisioningFlow) {
                setToolbar(
                    getString(R.string.receipts_edit_title), R.drawable.ic_back,
                    R.drawable.gradient_background
                )
            } else {
                setToolbar(getString(R.string.add_email_title), R.drawable.gradient_background)
            }
        }
        view.findViewById<BpTextInputLayout>(R.id.mail_edit_text_layout)
            .setEndIconOnClickListener(ClearEmailClickListener(this))
        // Show cached email in view.
        view.findViewById<TextInputEditText>(R.id.add_email_edit)
            .let {
                if (EmailCache.instance == null) {
                    EmailCache.instance = EmailCache()
                }
                it.setText(EmailCache.instance!!.cachedEmail)
                // The watcher is added after setText, so restoring the cached email does not
                // itself call onEmailTextChanged; onResume validates the text instead.
                it.addTextChangedListener(EmailTextWatcher(it, this))
            }
        view.findViewById<CustomLoadingButton>(R.id.add_email_confirm_button)
            .setOnClickListener(SendEmailClickListener(this))
        if (isProvisioningFlow) {
            view.findViewById<TextView>(R.id.check_email_title).text =
                getString(R.string.receipts_missing_title)
            view.findViewById<TextView>(R.id.add_email_description).text =
                getString(R.string.receipts_missing_instructions)
            view.findViewById<CustomLoadingButton>(R.id.add_email_confirm_button)
                .setButtonText(getString(R.string.receipts_missing_email_update_button))
        }
        // Outside the provisioning flow, a known error passed in the arguments shows a dialog at
        // once. A true registered flag gives the failed dialog; false gives the not-registered
        // one.
        if (!isProvisioningFlow && arguments?.getBoolean(emailKnownErrorKey, false) == true) {
            showResultDialog(isEmailRegistered)
        }
    }

    override fun onResume() {
        super.onResume()
        setProvisioningFlowActive(isProvisioningFlow)
        ConnectivityReceiver.init()
        // Registration is paired with an unregister under the same tag in onPause.
        ConnectivityReceiver.register(screenTag, this)
        loadingButton.let {
            // Re-validates the text on return, but not while a submit is loading, so the button
            // state of a pending request is left alone.
            if (!it.isLoading) {
                (basePresenter as EmailUpdatePresenter).onEmailChanged(inputEmail.text.toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.init()
        ConnectivityReceiver.unregister(screenTag)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // During a submit the flag is left out, so a fragment recreated from this state reads
        // false for it in onCreate.
        if (!skipSaveState) {
            outState.putBoolean(emailRegisteredKey, isEmailRegistered)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_email_update, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close action shows a discard toast and pops the back stack down to the entry named
        // by the current fragment tag. Flag 0 keeps that entry itself.
        if (item.itemId == R.id.menu_action_close_screen) {
            enterTransition = Slide(Gravity.BOTTOM)
            Toaster.show(getString(R.string.aus_replace_card_discard_consent),
                requireContext()
            )
            val fragmentManager = parentFragmentManager
            if (NavigationHolder.instance == null) {
                NavigationHolder.instance = NavigationHolder()
            }
            fragmentManager.popBackStack(NavigationHolder.instance!!.tagProvider.currentFragmentTag(), 0)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the provisioning flow mark on destroy, whatever this screen's own flow was.
        setProvisioningFlowActive(false)
        hideKeyboard()
    }

    /**
     * When isFailed is true, the generic update-failed dialog is shown; when it is false, the
     * email-not-registered dialog is shown.
     */
    override fun showResultDialog(isFailed: Boolean) {
        if (isFailed) {
            showSimpleDialogWithDismissOnPositiveButton(getString(R.string.generic_email_update_failed_title),
                getString(R.string.generic_email_update_failed_description),
                getString(R.string.ok)
            )
        } else {
            showSimpleDialogWithDismissOnPositiveButton(getString(R.string.email_not_registered_title),
                getString(R.string.email_not_registered_description),
                getString(R.string.ok)
            )
        }
    }

    /**
     * Any connectivity change re-runs validation, so the button follows the network state.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        (basePresenter as EmailUpdatePresenter).onEmailChanged(inputEmail.text.toString())
    }

    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        // Applied through post, so it runs later on the view's message queue rather than inside
        // the caller.
        loadingButton.post { loadingButton.isEnabled = isEnabled }
    }

    override fun setLoading(isLoading: Boolean) {
        // The input is locked while loading, so the text cannot change during a submit.
        inputEmail.isEnabled = !isLoading
        loadingButton.setLoading(isLoading)
    }

    override fun navigateAfterUpdate() {
        // In the normal flow, the navigator first loads its destination; on success the host then
        // navigates to the navigator's current fragment. The provisioning flow restarts instead.
        host?.run {
            onEmailUpdated()
            if (!isProvisioningFlow) {
                if (NavigationHolder.instance == null) {
                    NavigationHolder.instance = NavigationHolder()
                }
                NavigationHolder.instance!!.navigator.loadDestination(this@EmailUpdateFragment.context, true,
                    object : NavigationCallback {
                        override fun onError() {
                        }

                        override fun onSuccess() {
                            if (NavigationHolder.instance == null) {
                                NavigationHolder.instance = NavigationHolder()
                            }
                            val navigateFragment = NavigationHolder.instance!!
                                .navigator
                                .currentFragment()
                            navigateTo(navigateFragment, false, false)
                        }
                    }, false)
            } else {
                restartFlow()
            }
        }
    }

    override fun notifyResultAndClose() {
        parentFragmentManager.run {
            // Listeners registered on the parent manager for this request key receive a true
            // success flag before the screen pops back to the current fragment tag.
            setFragmentResult("RECEIPTS_EMAIL_REQUEST_KEY",
                createBundle(Pair("RECEIPTS_EMAIL_SUCCESSFULLY_CHANGED_BUNDLE_KEY", true))
            )
            if (NavigationHolder.instance == null) {
                NavigationHolder.instance = NavigationHolder()
            }
            popBackStack(NavigationHolder.instance!!.tagProvider.currentFragmentTag(), 0)
        }
    }

    override fun resetSkipSaveState(skipSaveState: Boolean) {
        // Re-enables saving of the registered flag after a failed submit.
        this.skipSaveState = false
    }

    companion object {
        /**
         * Stores the three flags in the arguments, which onCreate and onViewCreated read back.
         */
        fun newInstance(isEmailRegistered: Boolean, isKnownEmailError: Boolean,
                        isProvisioningFlow: Boolean): EmailUpdateFragment {
            return EmailUpdateFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean(emailRegisteredKey, isEmailRegistered)
                    it.putBoolean(emailKnownErrorKey, isKnownEmailError)
                    it.putBoolean(provisioningKey, isProvisioningFlow)
                }
            }
        }

        fun submitEmail(fragment: EmailUpdateFragment) {
            fragment.apply {
                // Set before submitting so that no registered flag is saved while the request
                // runs; the presenter clears it on error. The country prefix is fixed to AU.
                skipSaveState = true
                (basePresenter as EmailUpdatePresenter).submitEmail(requireContext(),
                    inputEmail.text.toString(),
                    isProvisioningFlow, "AU")
            }
        }

        fun clearEmail(fragment: EmailUpdateFragment) {
            fragment.apply {
                // Clearing the Editable notifies the field's text watchers, so validation runs
                // again for the empty text.
                inputEmail.text?.clear()
            }
        }
    }

    /**
     * Every text change is forwarded to the presenter for validation.
     */
    override fun onEmailTextChanged(view: View, editable: Editable) {
        (basePresenter as EmailUpdatePresenter).onEmailChanged(editable.toString())
    }
}
