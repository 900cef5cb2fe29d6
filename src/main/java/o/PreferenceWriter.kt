package o

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Records the user's consent choices on the device, in the app's preferences under
 * "consent_preferences": one entry per consent type with whether it is granted, its version and
 * the channels it covers ("email", "sms"); a later choice for a type replaces the earlier one.
 */
class PreferenceWriter(context: Context?) {

    private val context: Context? = context?.applicationContext

    fun setPreference(consentType: String, granted: Boolean, version: String?, channels: List<String>?) {
        val prefs = context?.getAppPreferences() ?: return
        val all = try {
            JsonParser.parseString(prefs.getString(KEY, null) ?: "{}").asJsonObject
        } catch (e: RuntimeException) {
            JsonObject()
        }
        val entry = JsonObject()
        entry.addProperty("granted", granted)
        version?.let { entry.addProperty("version", it) }
        channels?.let { entry.add("channels", Gson().toJsonTree(it)) }
        all.add(consentType, entry)
        prefs.edit().putString(KEY, all.toString()).apply()
    }

    companion object {
        const val KEY = "consent_preferences"
    }
}
