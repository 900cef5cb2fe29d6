package o

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The app's preferences. They start in the file PREFS_NAME; migratePrefs moves every entry to the
 * migrated store and leaves only the marker key "611e75838396" behind, after which callers read and
 * write the migrated store.
 */
object PrefsHelper {
    const val PREFS_NAME = "bpme_preferences"
    private const val MIGRATED_PREFS_NAME = "bpme_preferences_secondary"

    @JvmStatic
    fun migratePrefs(context: Context) {
        val oldPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = getMigratedPrefs(context).edit()
        for ((key, value) in oldPrefs.all) {
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        editor.apply()
        oldPrefs.edit().clear().putBoolean("611e75838396", true).apply()
    }

    @JvmStatic
    fun getMigratedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(MIGRATED_PREFS_NAME, Context.MODE_PRIVATE)

    /** Stores [value] under [key] for the user named [user] (their key is the name followed by [key]). */
    @JvmStatic
    fun putValue(context: Context, key: String, user: String, value: Boolean) {
        context.getAppPreferences().edit().putBoolean(user + key, value).apply()
    }

    /** Stores the object as JSON under the key, in the store the app currently uses. */
    @JvmStatic
    fun saveObject(context: Context, key: String, value: Any?) {
        context.getAppPreferences().edit().putString(key, Gson().toJson(value)).apply()
    }
}

/** The store the app currently uses: the migrated one once the marker key is set, else PREFS_NAME. */
fun Context.getAppPreferences(): SharedPreferences =
    if (getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).contains("611e75838396")) {
        PrefsHelper.getMigratedPrefs(this)
    } else {
        getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE)
    }
