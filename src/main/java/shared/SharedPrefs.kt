package shared

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's default shared preferences; objects are stored as JSON strings. */
object SharedPrefs {
    private fun preferences(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun readString(context: Context, key: String): String? = preferences(context).getString(key, null)

    /** The object stored under the key, or null when there is none. */
    @JvmStatic
    fun read(context: Context, key: String, type: Type): Any? =
        readString(context, key)?.let { Gson().fromJson<Any?>(it, type) }
}
