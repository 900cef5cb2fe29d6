package o

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Lists of strings per owner (a user id), kept as one JSON map under a key of the app's preferences. */
object PrefsListStore {

    /** The map stored under [key], or null when none is stored. */
    @JvmStatic
    fun <T> getMap(context: Context, key: String): HashMap<String, T>? {
        val json = context.getAppPreferences().getString(key, null) ?: return null
        return Gson().fromJson(json, object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type)
    }

    /** Adds [value] to [owner]'s list under [key]. */
    @JvmStatic
    fun addToList(context: Context, key: String, owner: String, value: String) {
        val map = getMap<ArrayList<String>>(context, key) ?: HashMap()
        map.getOrPut(owner) { ArrayList() }.add(value)
        context.getAppPreferences().edit().putString(key, Gson().toJson(map)).apply()
    }
}
