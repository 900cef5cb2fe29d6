package o

import android.content.Context
import android.webkit.WebViewClient
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import io.reactivex.Single

/**
 * The Qantas login's web presenter (o/OAuthWebPresenter.kt) over the parts the burn-token login
 * (o/BurnTokenParts.kt, its second copy) already has: the outcome store, the signed-in user's id, the token exchange.
 */

/** A web screen's presenter that gives the page its client. */
interface WebClientProvider {
    val webViewClient: WebViewClient
}

/** The outcome of the last Qantas login, as the burn-token login records it. */
enum class LoginRedirectType(val status: BurnTokenStatus) {
    Success(BurnTokenStatus.Success),
    UserMismatch(BurnTokenStatus.UserMismatch),
    EmptyToken(BurnTokenStatus.Invalid),
    Failed(BurnTokenStatus.Error)
}

/** The last Qantas login's outcome and whether one has ended: the burn-token login's holder. */
object LoginRedirectStore {
    @JvmStatic
    fun setToken(type: LoginRedirectType) = BurnTokenStatusHolder.setStatus(type.status)

    @JvmStatic
    fun setTokenValue(updated: Boolean) = BurnTokenStatusHolder.setUpdated(updated)
}

/** The signed-in session's Qantas parts (the burn-token login's data manager). */
val AppDependencies.wrapper: BurnTokenDataManager
    get() = BurnTokenDataManager()

/** The signed-in user's id, "" without a stored user. */
fun BurnTokenDataManager.queueItemKey(): String = getUserId().orEmpty()

/** The Qantas refresh token the login stored, "" without one. */
fun BurnTokenDataManager.refreshTokenValue(): String =
    ActivityHolder.instance?.activityRef?.get()?.let { PreferenceStore.getString(it, "qantas_burn_token") }.orEmpty()

/** Exchanges the Qantas login's code for its tokens. */
fun BurnTokenDataManager.fetchToken(params: Map<String, String>): Single<QffVerificationResponse> = requestBurnToken(params)

fun putString(context: Context, key: String, value: String) = PreferencesHelper.putString(context, key, value)

fun putLong(context: Context, key: String, value: Long) = PreferencesHelper.putLong(context, key, value)
