package app

import android.content.Context
import o.getAppPreferences

/**
 * The app's preferences (the store getAppPreferences names) as the chat and the station finder read and write them:
 * the pump the user last chose, the station filters chosen, the favourite stations (their ids, and each one's JSON
 * under its id).
 */
object PreferenceUtils {
    /** The station finder's chosen filter codes (a string set; o.FilterPreferences reads the same key). */
    const val KEY_STATION_FILTERS = o.FilterPreferences.KEY_SELECTED_FILTERS

    /** The ids of the favourite stations (a string set). */
    const val KEY_FAVOURITE_STATIONS = "favourite_stations"

    @JvmField
    val FAVOURITE_STATIONS_KEY = KEY_FAVOURITE_STATIONS

    @JvmStatic
    fun getString(context: Context?, key: String): String? = context?.getAppPreferences()?.getString(key, null)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        context?.getAppPreferences()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun remove(context: Context?, key: String) {
        context?.getAppPreferences()?.edit()?.remove(key)?.apply()
    }

    /** The string set under [key]; null when there is none. */
    @JvmStatic
    fun getStringSet(context: Context?, key: String): Set<String>? = context?.getAppPreferences()?.getStringSet(key, null)

    @JvmStatic
    fun getStringSetOrEmpty(context: Context?, key: String): Set<String> = getStringSet(context, key) ?: emptySet()

    /** Keeps a copy of [values] under [key]; null removes the key. */
    @JvmStatic
    fun putStringSet(context: Context?, key: String, values: Set<String>?) {
        context?.getAppPreferences()?.edit()?.putStringSet(key, values?.let { HashSet(it) })?.apply()
    }

    @JvmStatic
    fun putSet(context: Context?, key: String, values: Set<String>?) = putStringSet(context, key, values)

    /** The flag under [key] (e.g. how the registration started: is_social_login, is_register_by_paypal); unset: false. */
    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = context?.getAppPreferences()?.getBoolean(key, false) ?: false

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context?.getAppPreferences()?.edit()?.putBoolean(key, value)?.apply()
    }
}
