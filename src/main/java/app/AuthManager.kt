package app

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import io.reactivex.Observable
import io.reactivex.Single
import o.AppActivity
import o.AppSession
import o.ExtensionListener
import o.LoginChecker
import o.SessionTasks
import o.TaskCallback
import o.UserConsentService

/**
 * The app's session as the consent step (o/ConsentPresenterImpl.java) calls it (`AppSession.authManager`), over
 * the session that the app's sign-in stores. (`o/AuthManager.java`, outside the build, is the sign-in SDK's
 * configurator, another class.)
 */
class AuthManager {

    /** Whether a session is stored the way the sign-in stores it. */
    fun isLoggedIn(context: Context?): Boolean = LoginChecker.isLoggedIn(context)

    /** The stored session's access token (renewed when it has expired). */
    fun getAccessToken(context: Context): Single<BPmeAccessToken> = SessionTasks().getAccessToken(context)

    /** The signed-in user's consents at the identity service. */
    fun getUserConsents(context: Context): Observable<BPmeUserConsents> = UserConsentService().getUserConsents(context)

    /** The sign-in state the current activity shows: whether a session is stored. */
    fun getCurrentState(): Boolean {
        if (AppSession.instance == null) AppSession.instance = AppSession()
        return LoginChecker.isLoggedIn(AppSession.instance.currentActivity.get())
    }

    /**
     * Sets the session up again for the signed-in user: [callback] hears success while the session and its profile
     * are stored, a cancel once they are gone. While it runs, [ExtensionListener] reports a set-up under way.
     */
    fun startLogin(activity: AppActivity?, force: Boolean, callback: LoginCallback, notify: Boolean?) {
        ExtensionListener.setRunning(true)
        SessionTasks().loadUserInfo(activity as? Activity, force, object : TaskCallback {
            override fun onSuccess() {
                ExtensionListener.setRunning(false)
                callback.onSuccess()
            }

            override fun onFailure() {
                ExtensionListener.setRunning(false)
                callback.onCancelled()
            }
        }, notify)
    }
}
