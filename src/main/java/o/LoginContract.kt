package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.disposables.CompositeDisposable

// The loyalty login's contract as o/LoginPresenter.java and o/RetryCallback.java call it (written from their calls).
// No screen in the tree has its view and nothing creates the presenter (README "Sign-in").

/** The loyalty login screen as its presenter drives it (progress and keyboard from [BaseView]). */
interface LoginView : BaseView {
    fun showError()
    fun showLoginScreen()
    fun clearErrors()
    fun navigateToHome()
    fun showLoginError()
    fun navigateToNext()
}

/**
 * The presenter's calls. Its two result callbacks are nested here, because `o.AuthCallback` is another class (the
 * fingerprint check's result); inside the presenter these names come first.
 */
interface LoginActions : BasePresenter {
    fun checkSession()
    fun handleAuthResult(retry: Boolean)

    /** The loyalty authentication's answer: the member's linked cards, or the service's status code. */
    interface AuthCallback {
        fun onSuccess(authResponse: AuthResponse)
        fun onError(code: Int)
        fun onFailure(throwable: Throwable)
    }

    /** The member's data (`gud`); [onEmpty] when the service answers without it. */
    interface UserDataCallback {
        fun onSuccess(getUserDataResponse: GetUserDataResponse)
        fun onEmpty()
        fun onFailure(throwable: Throwable)
    }
}

/** The stored session's loyalty token. */
interface SessionStore {
    fun getToken(): String?
}

/** The loyalty authentication's answer. */
interface AuthResponse

/** An authentication answer with the member's linked cards, which the presenter reads. */
interface LinkedCardsResponse : AuthResponse {
    fun getExtraLinkedCardNumbers(): List<String>
}

/** A card link's (or a token refresh's) result: done, refused with a status code, or failed. */
interface CardLinkCallback {
    fun onSuccess()
    fun onError(code: Int)
    fun onFailure(throwable: Throwable)
}

/** The loyalty login service: a stored session, authentication by user name and by card, the token and the data. */
interface AuthService {
    fun hasStoredSession(context: Context): Boolean
    fun authenticate(context: Context, username: String, subscription: CompositeDisposable, callback: LoginActions.AuthCallback)
    fun authenticateWithCard(
        context: Context, cardNumber: String, token: String?, subscription: CompositeDisposable, callback: CardLinkCallback
    )
    fun refreshToken(context: Context, subscription: CompositeDisposable, callback: RefreshTokenCallback)
    fun fetchUserData(
        context: Context, subscription: CompositeDisposable, username: String, callback: LoginActions.UserDataCallback
    )
}

/** The user name of the loyalty login (the member's card number: the presenter compares card prefixes with it). */
interface UsernameProvider {
    fun getUsername(): String
}

/** The connection state the presenter reads before showing progress (the context the card link attaches). */
object SyncTracker {
    private var context: Context? = null

    @JvmStatic
    fun getInstance(): SyncTracker = this

    @JvmStatic
    fun isOnline(): Boolean = NetworkUtils.isConnected(context ?: ActivityHolder.instance?.activityRef?.get())

    fun attachContext(context: Context) {
        this.context = context.applicationContext
    }
}
