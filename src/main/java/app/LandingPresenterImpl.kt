package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

/**
 * Shows the social login buttons while the "enable-social-logins" flag is on and starts a social
 * sign in on a clean session.
 */
class LandingPresenterImpl(
    private val context: Context,
    private val repository: LandingRepository,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<LandingView>(), LandingPresenter {

    private val socialLoginsListener = FlagListener { flagKey ->
        val enabled = FeatureFlagClient.getInstance().flags.getBoolean(flagKey, false)
        view?.showGoogleButton(enabled)
        view?.showFacebookButton(enabled)
    }

    override fun getSocialLoginsListener(): FlagListener = socialLoginsListener

    override fun setSocialLogin(isSocialLogin: Boolean) {
        repository.setSocialLogin(isSocialLogin)
    }

    /** The sign-in page for [socialLogin] opens once the old session cookies are gone. */
    override fun loginWith(socialLogin: SocialLogin) {
        view?.clearCookies(repository.getSocialLoginUrl(socialLogin))
    }
}
