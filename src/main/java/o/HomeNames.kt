package o

import android.content.Context
import android.util.Base64

/** The app's preferences as the home's pump choice keeps it (in the store getAppPreferences names). */
object PreferenceStore {
    /** The wallet rewards card's stored URI (o/FreebeesLoyaltyCardFragment.java: set, the card is linked). */
    const val LOYALTY_CARD_URI = "loyalty_card_uri"

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = context.getAppPreferences().edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = context.getAppPreferences().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun remove(context: Context?, key: String) {
        context?.getAppPreferences()?.edit()?.remove(key)?.apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String): String? = context.getAppPreferences().getString(key, null)

    @JvmStatic
    fun getLong(context: Context, key: String, default: Long): Long = context.getAppPreferences().getLong(key, default)

    /** The object stored under [key] (JSON, as the sign-in stores its token and profile), or null. */
    @JvmStatic
    fun readObject(context: Context, key: String, type: java.lang.reflect.Type): Any? = shared.SharedPrefs.readObject(context, key, type)

    /** Stores [value] under [key] as JSON. */
    @JvmStatic
    fun writeObject(context: Context, key: String, value: Any?) =
        shared.SharedPrefs.writeString(context, key, value?.let { com.google.gson.Gson().toJson(it) })

    @JvmStatic
    fun writeString(context: Context, key: String, value: String?) = putString(context, key, value)

    /** The user's customer segment (the feedback's Segment field). */
    const val KEY_SEGMENT_ID = "segment_id"
}

/** The text form of a signature (Base64, one line). */
object ByteEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
