package shared

import android.content.Context
import com.google.gson.Gson
import o.getAppPreferences
import java.lang.reflect.Type

/** The app's preferences (the store PrefsHelper and the sign-in write to); objects are stored as JSON strings. */
object SharedPrefs {
    private fun preferences(context: Context) = context.getAppPreferences()

    @JvmStatic
    fun readString(context: Context, key: String): String? = preferences(context).getString(key, null)

    @JvmStatic
    fun writeString(context: Context, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    /** The object stored under the key, or null when there is none. */
    @JvmStatic
    fun readObject(context: Context, key: String, type: Type): Any? =
        readString(context, key)?.let { Gson().fromJson<Any?>(it, type) }
}
