package o

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

/** Objects kept as JSON in the app's preferences (the counterpart of PrefsHelper.saveObject). */
object ObjectStorage {

    /** The object stored under [key], or null when nothing is stored. */
    @JvmStatic
    fun read(context: Context, key: String, type: Type): Any? {
        val json = context.getAppPreferences().getString(key, null) ?: return null
        return Gson().fromJson<Any>(json, type)
    }
}
