package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.model.StoreResponseCache
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView
import com.google.gson.Gson
import o.MismatchReport
import o.MismatchReports
import o.PreferenceStore
import o.ReflectionCache
import o.getAppPreferences

// The names the chat (ChatbotFragment.kt, FuelFlowPresenter.kt) gives things the app already has.

/** The chat's presenter: the web page presenter that also answers the page's last fuel-flow request. */
typealias ChatbotPresenter = FuelFlowPresenter

typealias ChatBotPresenter = common.JavascriptPresenter

typealias ChatbotView = JavascriptView

typealias ChatBotView = JavascriptView

typealias ToolbarProvider = common.ToolbarController

/** The app links (o/DeeplinkDestination.kt) that the chat's page may open. */
typealias DeepLinkUrl = o.DeeplinkDestination

fun PreferenceStore.getString(context: Context, key: String): String? = context.getAppPreferences().getString(key, null)

/** An event with a name only, as the chat logs its close button. */
fun EventLogger.logEvent(name: String, context: Context) = logEvent(context, name)

/** The station of the last fuelling, as the pay-for-fuel flow keeps it (JSON of StoreResponseCache). */
object StoreCacheProvider {
    const val KEY = "store_response_cache"

    /** The kept station; its fields are empty while none is kept. */
    @JvmStatic
    fun getStoreResponseCache(context: Context): StoreResponseCache =
        context.getAppPreferences().getString(KEY, null)?.let { Gson().fromJson(it, StoreResponseCache::class.java) }
            ?: StoreResponseCache("", "", "", "", "")
}

/** Which part of the app the user is in, for the analytics of what they do next. */
object SourceTracker {
    enum class Source { CHATBOT }

    /** Where the user is now; null until a screen names it. */
    var current: Source? = null

    @JvmStatic
    fun setSource(value: Source) {
        current = value
    }
}

/** A mismatch the chat's integrity block found. */
typealias IntegrityReport = MismatchReport

object IntegrityCollector {
    @JvmStatic
    fun collect(report: MismatchReport) = MismatchReports.submit(report)
}

/** Hidden-class runtime of the chat's integrity block: there is no hidden class table in the tree, so nothing loads. */
object GuardLoader {
    @JvmField
    val methodCache = ReflectionCache.methods

    @JvmStatic
    fun loadClass(a: Int, b: Char, c: Int): Any? = ReflectionCache.loadClass(a, b, c)
}

fun o.UriLauncher.openUri(context: Context, uri: android.net.Uri) = open(uri, context)
