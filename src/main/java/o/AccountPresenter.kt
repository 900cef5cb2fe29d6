package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.gson.reflect.TypeToken

class AccountPresenter(
    private val context: Context,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<AccountView>(), Core {

    companion object {
        fun showEvent(presenter: AccountPresenter, event: TextChangeEvent) {
            // With no attached view, nothing is shown.
            presenter.view?.showEvent(event)
        }
    }

    class SaveUserInfo(
        private val presenter: AccountPresenter,
        private val token: BPmeAccessToken?,
        private val event: TextChangeEvent
    ) : SessionCallback {

        override fun onSuccess() {
            // The TypeToken keeps the generic type for Gson. A missing user info stores an empty
            // user_id.
            val userInfo = UserPreferences.getObject(
                presenter.context,
                "user_info",
                (object : TypeToken<BPmeUserInfo>() {}).type
            ) as BPmeUserInfo?
            UserPreferences.putString(presenter.context, "user_id", userInfo?.salesforceId ?: "")
            // A null token leaves any previously stored token in place.
            token?.let {
                UserPreferences.putObject(presenter.context, "login_bp_me_access_token_response", it)
            }
        }

        override fun onError() {
            presenter.view?.showEvent(event)
        }
    }

    override fun handleEvent(event: TextChangeEvent) {
        // When offline, no request is made and the event is shown at once.
        if (NetworkChecker.isConnected(context)) {
            subscription.add(
                AndroidJsonObject.fetchAccessToken(context)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { token ->
                            if (SessionHolder.instance == null) {
                                SessionHolder.instance = SessionHolder()
                            }
                            // Nothing is loaded when no activity is held, and the event is then
                            // not shown either.
                            val sessionSplashActivity = SessionHolder.instance?.activityRef?.get() as SurveyHostActivity?
                            sessionSplashActivity?.let {
                                // Session loading runs on the ui scheduler, after the token
                                // arrives.
                                AndroidJsonObject.loadSession(
                                    it, false, SaveUserInfo(this, token, event), false)
                            }
                        },
                        LoginErrorConsumer(this, event)
                    )
            )
        } else {
            view?.showEvent(event)
        }
    }
}
