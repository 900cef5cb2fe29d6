package shared

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import io.reactivex.Single
import o.AuthApi
import o.MismatchReport
import o.MismatchReports
import o.ReflectionCache

// The names the web page screens' presenter (commonlibrary/ui/javascript/JavascriptPresenterImpl.kt) gives
// things the app already has.

typealias JavascriptPresenter = common.JavascriptPresenter

/** AppsFlyer's events, as the web pages log them ("bpme.logEvent"). */
typealias AppsflyerProvider = com.bp.mobile.bpme.commonlibrary.utils.attribution.tracking.AttributionTracker

/** A mismatch an integrity block found (o/IntegrityReport.kt). */
typealias IntegrityReport = o.IntegrityReport

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ProtectedClasses {
    @JvmField
    val methodCache = ReflectionCache.methods

    @JvmStatic
    fun load(a: Int, b: Char, c: Int): Any? = ReflectionCache.loadClass(a, b, c)
}

/** Keeps a mismatch with the process's others. */
object ReportProcessor {
    @JvmStatic
    fun process(report: MismatchReport) = MismatchReports.submit(report)
}

/** Loop state of the integrity blocks' decoder, with the length of what it decodes. */
class DecodeState : app.DecodeState() {
    @JvmField
    var length: Int = 0
}

/** The app's session token and version, as the web pages ask for them. */
class AppUtils {

    val tokenManager = TokenManager()

    val versionInfo: AppInfo.VersionProvider
        get() {
            if (AppInfo.instance == null) AppInfo.instance = AppInfo()
            return AppInfo.instance.versionProvider
        }

    /** The signed-in user's token, as sign-in keeps it (o/AuthApi.kt). */
    class TokenManager {
        /** The sign-in's current token, renewed at the sign-in service once it has expired. */
        fun refreshToken(context: Context): Single<BPmeAccessToken> = AuthApi().fetchAccessToken(context)

        /** The token stored with the session, as it is. */
        fun getAccessToken(context: Context): Single<BPmeAccessToken> = Single.fromCallable {
            com.google.gson.Gson().fromJson(AuthApi().getStoredToken(context), BPmeAccessToken::class.java)
                ?: throw IllegalStateException("no stored access token")
        }
    }

    companion object {
        private val instance = AppUtils()

        @JvmStatic
        fun get(): AppUtils = instance
    }
}
