package app

import android.app.Activity
import android.os.Bundle
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

// The older welcome screen's contract, presenter and login screen (app/WelcomeFragment.java), written from its calls.

/** The welcome screen as its presenter drives it. */
interface WelcomeView : BaseView, o.HostFragment {
    fun hideLoginButton()

    fun startShimmer()
}

interface WelcomePresenter : BasePresenter {
    fun onResumed()

    fun refresh()
}

/**
 * The welcome screen's presenter: each time the screen shows, its logo shimmers once; a user who is signed in already
 * (a stored session) has no login button.
 */
class WelcomePresenterImpl(private val activity: Activity?, private val welcomeView: WelcomeView) :
    BasePresenterImpl<WelcomeView>(), WelcomePresenter {

    override val view: WelcomeView
        get() = welcomeView

    override fun onResumed() {
        view.startShimmer()
    }

    override fun refresh() {
        if (activity != null && o.AccessTokenReader.read(activity.applicationContext) != null) {
            view.hideLoginButton()
        }
    }
}

/** The shimmer's one run is over: it stops, so the next resume starts it again. */
class AfterShimmerAction(private val fragment: WelcomeFragment) : Runnable {
    override fun run() {
        fragment.shimmerView.stopShimmer()
    }
}

/** The sessions of the welcome screen's login: login opens while the device is online. */
class SessionManager {
    fun canLogin(activity: Activity?): Boolean = o.NetworkUtils.isNetworkAvailable(activity)
}

/** The login screen the welcome screen opens: the app's hosted sign-in page. */
class LoginFragment : LoginWebViewFragment() {
    companion object {
        /** [isPasswordlessLogin] is the page's passwordless flag; the other three choose nothing on the hosted page. */
        @JvmStatic
        fun newInstance(isPasswordlessLogin: Boolean, isRegistration: Boolean, isSocialLogin: Boolean, isFromSettings: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {
                putString("auth", SignInUrlProvider.getSignInUrl())
                putBoolean(PASSWORDLESS_LOGIN_ARG, isPasswordlessLogin)
            }
            return fragment
        }
    }
}
