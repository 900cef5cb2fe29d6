package app

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.AppContextHolder
import o.UserInfo
import o.getAppPreferences

/** The CMS requests' fixed inputs. */
interface AppConfig {
    companion object {
        /** Whether the CMS's preview (unpublished) content is asked for: this build shows published content. */
        @JvmField
        val IS_TEST_ENVIRONMENT = false
    }
}

object AppInfo {
    /** The locale of the CMS content this app (the Australian one) shows. */
    const val CONTENT_LOCALE = "en-AU"

    @JvmStatic
    fun getAppId(context: Context): String = CONTENT_LOCALE
}

/** The app's settings that the CMS requests read: the installed version name. */
class SettingsManager {
    val settings = VersionSetting()

    class VersionSetting {
        fun getValue(): String = checkNotNull(AppContextHolder.instance?.provider) { "no application context" }.version()
    }

    companion object {
        @JvmField
        var instance: SettingsManager? = null
    }
}

typealias Sender = o.Sender

/** The version code the CMS compares with its version windows, e.g. "5.39.11" gives 53911. */
fun o.Sender.toInt(version: String): Int = parseVersionCode(version)

object UserIdProvider {
    /** The signed-in user's id ("" when no one is signed in). */
    @JvmStatic
    fun getUserId(context: Context): String = UserInfo.getSalesforceId(context)
}

/**
 * The dialogs already shown, per user: a map user id -> dialog names, kept under the dialog kind's key
 * ("new_feature_dialog", "generic_dialog") as JSON in the app's preferences (PrefsHelper.saveObject writes it).
 */
object DialogPreferences {
    @JvmStatic
    fun getShownDialogs(context: Context, key: String): HashMap<String, ArrayList<String>>? {
        val json = context.getAppPreferences().getString(key, null) ?: return null
        return Gson().fromJson(json, object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type)
    }
}

object DialogHistoryMapper {
    /** The names to leave out; a user with no record leaves the variable out. */
    @JvmStatic
    fun toHistory(shown: List<String>?): Optional<List<String>> = Optional.presentIfNotNull(shown)
}
