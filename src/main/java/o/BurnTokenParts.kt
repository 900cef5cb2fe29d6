package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.forgerock.android.auth.FRUser
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Qantas burn-token web login (o/TextModalDialogPresenter.kt), a second copy of the Qantas link's login
 * (o/OAuthWebPresenter.kt): a web dialog that is closed once the login's outcome is known.
 */
interface BurnTokenView : JavascriptView {
    fun dismiss()
}

/** A web page's presenter: it gives the page its client (the tree's web presenter). */
typealias WebPresenter = shared.JavascriptPresenter

/** The outcome of the last burn-token login. */
enum class BurnTokenStatus { Success, UserMismatch, Invalid, Error }

/** The last burn-token login's outcome, and whether one has ended since the flag was cleared. */
object BurnTokenStatusHolder {
    @Volatile
    var status: BurnTokenStatus? = null
        private set

    @Volatile
    var updated = false
        private set

    @JvmStatic
    fun setStatus(value: BurnTokenStatus) {
        status = value
    }

    @JvmStatic
    fun setUpdated(value: Boolean) {
        updated = value
    }
}

/** The app's preferences, as the burn-token login keeps its token and expiry. */
object PreferencesHelper {
    @JvmStatic
    fun putString(context: Context, key: String, value: String) = PreferenceStore.putString(context, key, value)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = context.getAppPreferences().edit().putLong(key, value).apply()
}

/** The rewards service's Qantas token exchange (an OAuth token request). */
interface BurnTokenApi {
    @FormUrlEncoded
    @POST("qantas/token")
    fun token(@FieldMap params: Map<String, String>): Single<QffVerificationResponse>
}

/** The signed-in session's data the burn-token login reads, and its token exchange. */
class BurnTokenDataManager {
    /** The sign-in's current access token, "" without a signed-in user. */
    fun getSessionToken(): String = try {
        FRUser.getCurrentUser()?.read?.write()?.value ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The signed-in user's id, null without a stored user. */
    fun getUserId(): String? {
        val context = ActivityHolder.instance?.activityRef?.get() ?: return null
        return UserInfo.getSalesforceId(context).ifEmpty { null }
    }

    fun requestBurnToken(params: Map<String, String>): Single<QffVerificationResponse> = api.token(params)

    private val api: BurnTokenApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://au-api.example/loyalty/v1/")
            .client(OkHttpClient.Builder().addInterceptor(AccountAccessor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(BurnTokenApi::class.java)
    }
}

/** Whether the Qantas burn flow may use the link state the app keeps (CACHED) or must ask again (FRESH). */
enum class CacheState { CACHED, FRESH }

/** The Qantas burn flow's link state: whether the member's Qantas account is linked and a burn token is held. */
class LinkResult(val linked: Boolean, val hasBurnToken: Boolean)
