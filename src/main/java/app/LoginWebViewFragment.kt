/*
 * Hosts the login screen in a fragment whose presenter drives the flow and calls back into the
 * view methods to show errors, the login result, settings or the profile screen. A Navigator is
 * taken from the attached context in onAttach, and every navigation goes through that optional
 * reference, so nothing navigates if the host is not a Navigator. Cookie acceptance is switched on
 * in onResume and off in onStop. Errors are handled on the UI thread by a companion helper. Lost
 * connection, the navigator's logout listener and the dialog's Leave button each dispatch logout
 * start then success and return to the start screen.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import o.ConfigurationSharedStateIdentity as ErrorType
import o.MobileWalletPresenter
import o.MobileWalletView
import o.NetworkUtils
import o.HttpStack as SettingsFragment

open class LoginWebViewFragment :
        BaseFragment<BasePresenter>(),
        LoginViewListener,
        BaseView {

    /**
     * Read from the arguments in onAttach; it only selects which screen name is set.
     */
    private var isPasswordlessLogin = false
    private var navigator: Navigator? = null
    /**
     * Set in onAttach and read by getPresenter, so asking for the presenter before attachment
     * throws because the lateinit is still uninitialized.
     */
    private lateinit var attachedContext: Context

    val logTag: String = this.javaClass.simpleName

    override fun getPresenter(): BasePresenter {
        // Builds the presenter from the attached context, this fragment as its view, and the
        // shared scheduler provider.
        return MobileWalletPresenter(attachedContext, this, SchedulerProvider.getInstance())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context

        navigator = attachedContext as? Navigator
        // The listener is removed again in onDestroyView, so the navigator stops calling into this
        // fragment once its view is gone.
        navigator?.setOnLogoutListener {
            SessionEvents.dispatcher.dispatch(SessionEvent.LOGOUT_START)
            SessionEvents.dispatcher.dispatch(SessionEvent.LOGOUT_SUCCESS)
            activity?.runOnUiThread { restartFlow(this@LoginWebViewFragment) }
        }

        // With no arguments the flag stays false and the plain login screen name is used.
        arguments?.let { isPasswordlessLogin = it.getBoolean(PASSWORDLESS_LOGIN_ARG) }
        screenName = (if (isPasswordlessLogin) "passwordless_authentification_webview_screen" else "login_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.bp.mobile.bpme.aus.R.layout.fragment_mobile_wallet, container, false)
    }

    /**
     * The presenter is started once the view exists; the cast throws ClassCastException if the
     * base presenter is not a MobileWalletView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as MobileWalletView).start()
    }

    override fun onResume() {
        super.onResume()
        // Being offline on resume takes the same path as a connection-lost error from the
        // presenter, which also logs out and restarts the flow.
        if (!NetworkUtils.isConnected(context)) {
            showError(ErrorType.ERROR_INTERNET_CONNECTION_LOST)
        }
        CookieManager.getInstance().setAcceptCookie(true)
        navigator?.resume()
    }

    override fun showError(error: ErrorType) {
        // The context is cast to Activity to post handling onto the UI thread; with a null context
        // the error is dropped.
        context?.let {
            (it as Activity).runOnUiThread { handleError(error, this) }
        }
    }

    /**
     * Navigation is posted to the UI thread, so callers need not be on it.
     */
    override fun showLoginResult(value: Boolean) {
        activity?.runOnUiThread {
            navigator?.navigateTo(LoginResultFragment.newInstance(value), false, true, FragmentAnimation.SLIDE_RIGHT)
        }
    }

    override fun showLogin() {
        navigator?.let { currentNavigator ->
            currentNavigator.prepare()
            // The shared ProfileFeature instance is created lazily and checked again inside
            // onSuccess, since the callback runs later and reads the shared instance anew.
            if (ProfileFeature.instance == null) {
                ProfileFeature.instance = ProfileFeature()
            }
            ProfileFeature.instance!!.manager.load(context, true, object : ProfileCallback {
                override fun onFailure() {
                    // Nothing to do
                }

                override fun onSuccess() {
                    if (ProfileFeature.instance == null) {
                        ProfileFeature.instance = ProfileFeature()
                    }
                    val fragment = ProfileFeature.instance!!.manager.currentFragment()
                    // Replaces this screen with whatever fragment the profile manager reports
                    // after loading; on failure the user stays here.
                    currentNavigator.replaceFragment(fragment, false, false)
                }
            }, false)
        }
    }

    override fun openSettings() {
        activity?.runOnUiThread { navigator?.navigateTo(SettingsFragment.newInstance(), false, true, FragmentAnimation.SLIDE_RIGHT) }
    }

    private fun showErrorDialog(message: String) {
        activity?.let {
            // The dialog is shown only while the activity is neither finishing nor destroyed and
            // the fragment is added; otherwise the message is dropped.
            if (!it.isFinishing && !it.isDestroyed && isAdded) {
                AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dismiss(dialog) }
                    .show()
            }
        }
    }

    override fun setLoading(show: Boolean) {
        // Only the show case acts here; passing false changes nothing, and the progress is hidden
        // in onDestroyView.
        if (show) {
            view?.findViewById<FrameLayout>(com.bp.mobile.bpme.aus.R.id.grey_background_container)?.run { visibility = View.VISIBLE }
            showProgressWithGreyBackground()
        }
    }

    override fun onStop() {
        super.onStop()
        // Resets the connectivity receiver and reapplies the share flag from central config, the
        // same steps handleError runs before any error.
        ConnectivityReceiver.reset()
        val shareConnectivityEventWithCentralConfig = CentralConfig.shareConnectivityEvent()
        ConnectivityReceiver.setShareConnectivityEvent(shareConnectivityEventWithCentralConfig)
        CookieManager.getInstance().setAcceptCookie(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideProgress()
        navigator?.run {
            setOnLogoutListener(null)
            onLoginViewDestroyed()
        }
    }

    companion object {

        /**
         * Argument key for the passwordless flag, written by create and read in onAttach.
         */
        const val PASSWORDLESS_LOGIN_ARG = "isPasswordlessRegistrationLogin"

        fun newInstance(str: String): LoginWebViewFragment {
            return create(str, false)
        }

        /**
         * Stores str under the key "auth" together with the passwordless flag; newInstance always
         * passes false.
         */
        fun create(str: String, isPasswordlessLogin: Boolean): LoginWebViewFragment {
            val myFragment = LoginWebViewFragment()
            val bundle = Bundle()
            bundle.putString("auth", str)
            bundle.putBoolean(PASSWORDLESS_LOGIN_ARG, isPasswordlessLogin)
            myFragment.arguments = bundle
            return myFragment
        }

        /**
         * Connection loss shows a dialog, logs out and restarts; timeout shows only a dialog; the
         * two CIP errors offer Try again or Leave when the fragment is added; any other type just
         * resets the receiver.
         */
        private fun handleError(error: ErrorType, fragment: LoginWebViewFragment) {
            ConnectivityReceiver.reset()
            val shareConnectivityEventWithCentralConfig = CentralConfig.shareConnectivityEvent()
            ConnectivityReceiver.setShareConnectivityEvent(shareConnectivityEventWithCentralConfig)
            when (error) {
                ErrorType.ERROR_INTERNET_CONNECTION_LOST -> {
                    fragment.showErrorDialog("It appears you are not connected to the internet. Please make sure you are connected and try again.")
                    SessionEvents.dispatcher.dispatch(SessionEvent.LOGOUT_START)
                    SessionEvents.dispatcher.dispatch(SessionEvent.LOGOUT_SUCCESS)
                    fragment.activity?.runOnUiThread { restartFlow(fragment) }
                }
                ErrorType.ERROR_TIMEOUT ->
                    fragment.showErrorDialog("Request was timed out. Please try again!")
                ErrorType.CIP_GET_USER_ERROR, ErrorType.CIP_GET_CONSENTS_ERROR ->
                    if (fragment.isAdded) {
                        // The navigator is resumed before the retry-or-leave choice is offered.
                        fragment.navigator?.resume()
                        android.app.AlertDialog.Builder(fragment.activity).run {
                            setTitle(if (fragment.activity != null) "Error" else null)
                            setMessage(if (fragment.activity != null) "Sorry, something went wrong. Please try again." else null)
                            setPositiveButton(if (fragment.activity != null) "Try again" else null) { dialog, _ -> onDialogRetry(fragment, dialog) }
                            setNegativeButton(if (fragment.activity != null) "Leave" else null) { dialog, _ -> onLeave(fragment, dialog) }
                        }.show()
                    }
                else -> Unit
            }
        }

        private fun restartFlow(fragment: LoginWebViewFragment) {
            fragment.navigator?.navigateTo(StartFragment.newInstance(), false, true, FragmentAnimation.SLIDE_RIGHT)
        }

        /**
         * Retry starts the presenter again through the same call used in onViewCreated.
         */
        private fun onDialogRetry(fragment: LoginWebViewFragment, dialog: DialogInterface) {
            dialog.dismiss()
            (fragment.basePresenter as MobileWalletView).start()
        }

        /**
         * Leave dispatches logout start then success and returns to the start screen on the UI
         * thread.
         */
        private fun onLeave(fragment: LoginWebViewFragment, dialog: DialogInterface) {
            dialog.dismiss()
            SessionEvents.dispatcher.dispatch(SessionEvent.LOGOUT_START)
            SessionEvents.dispatcher.dispatch(SessionEvent.LOGOUT_SUCCESS)
            fragment.activity?.runOnUiThread { restartFlow(fragment) }
        }

        private fun dismiss(dialog: DialogInterface) = dialog.dismiss()
    }
}
