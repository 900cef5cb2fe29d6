package o

import android.content.Context
import app.ActionButtonsFactory
import app.FeatureFlagRepository
import app.PasswordlessRequests
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import shared.AppInfo

/**
 * The More tab's presenter. The rows follow the stored session (the access token the sign-in keeps
 * and the user's stored profile) and the feature flags, and are set again each time the tab shows.
 */
class MorePresenterImpl(private val context: Context) : BasePresenterImpl<MoreView>(), MorePresenter {

    private fun isSignedIn(): Boolean {
        if (AppSession.instance == null) {
            AppSession.instance = AppSession()
        }
        return AppSession.instance.authApi.getStoredToken(context) != null
    }

    override fun onViewCreated() {
        if (AppInfo.instance == null) {
            AppInfo.instance = AppInfo()
        }
        view?.setVersionNumber(AppInfo.instance.versionProvider.versionName())
    }

    /** The tutorials row shows while the "enable-app-tutorials" flag is on. */
    override fun componentRoute() {
        view?.setPowerlessViewVisibility(FeatureFlagRepository.isAppTutorialsEnabled())
    }

    /** The secure card row is for a signed-in user, whose cards it is about. */
    override fun sectionRoute() {
        view?.setSeparatorVisible(isSignedIn())
    }

    /** A signed-in user who has not set up passwordless sign-in is offered it. */
    override fun componentModal() {
        val userInfo = UserInfo.getUserInfo(context)
        view?.openPasswordless(isSignedIn() && userInfo != null && !userInfo.hasOTPSet)
    }

    /** The find-a-station section shows once the app has a station finder to open. */
    override fun pageComponentRoute() {
        if (ActionButtonsFactory.sActionButtonsFactory == null) {
            ActionButtonsFactory.sActionButtonsFactory = ActionButtonsFactory()
        }
        view?.setSeparatorVisibilityOnComponent(ActionButtonsFactory.sActionButtonsFactory.menu.isRegistered())
    }

    /**
     * The rewards section is a signed-in user's: it shows once their stored profile is read; a
     * signed-in user whose profile cannot be read gets the rewards error.
     */
    override fun modalRoute() {
        if (!isSignedIn()) {
            return
        }
        if (UserInfo.getUserInfo(context) != null) {
            view?.showRewardsData()
        } else {
            view?.showRewardsError()
        }
    }

    override fun onClickResume() {
        componentRoute()
        sectionRoute()
        componentModal()
        pageComponentRoute()
        modalRoute()
    }

    /** Opens the rewards cards, as their link does. */
    override fun getRewards() {
        RewardsCardsClickHandler.invoke()
    }

    /**
     * The passwordless sign-in e-mail for the signed-in user (app.PasswordlessRequests): [onSubmit] with
     * their address once it went out, [onRetry] when no address is known, [onError] when it was refused.
     */
    override fun reRequestPasswordless(
        onRetry: Function0<Unit>,
        onSubmit: Function2<String, Boolean, Unit>,
        onError: Function1<Throwable, Unit>
    ) {
        view?.showPasswordlessLoading()
        val request = PasswordlessRequests.reRequestPasswordless(
            context,
            { view?.handleError(); onRetry.invoke() },
            { email, sent -> view?.handleError(); onSubmit.invoke(email, sent) },
            { error -> view?.handleError(); onError.invoke(error) }
        )
        request?.let { subscription.add(it) }
    }
}
