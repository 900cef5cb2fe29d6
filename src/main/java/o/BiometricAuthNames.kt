package o

import android.content.Context

/*
 * The names o/BiometricAuthHelper.kt calls: the current profile's key, the per-profile values of a preferences file,
 * the device key's state by its stored code, and the biometric session's state.
 */

/** The current profile's key: the signed-in user's id (SignInSession's "user_id"), "" without a user. */
fun ProfileManager.Companion.profileKey(context: Context): String =
    context.getAppPreferences().getString(SignInSession.USER_ID_KEY, null).orEmpty()

/** Keeps [value] under [key] in the preferences file [name] (a null value removes the key). */
fun <T> PreferenceManager.Companion.save(context: Context, name: String, key: String, value: T?, type: Class<T>) {
    val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
    when (value) {
        null -> editor.remove(key)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}

/** The values of type [type] in the preferences file [name] by key; null when the file holds none. */
fun <T> PreferenceManager.Companion.load(context: Context, name: String, type: Class<T>): StoredValues<T>? {
    val all = context.getSharedPreferences(name, Context.MODE_PRIVATE).all
        .filterValues { type.isInstance(it) }.mapValues { type.cast(it.value) }
    return if (all.isEmpty()) null else StoredValues(all)
}

class StoredValues<T>(private val values: Map<String, T>) {
    fun containsKey(key: String): Boolean = values.containsKey(key)

    operator fun get(key: String): T = values.getValue(key)
}

/** The device key's state from its stored code (AuthenticationState.fromInt). */
fun AuthenticationState.Companion.fromCode(code: Int): AuthenticationState = fromInt(code)

/** Whether the user confirmed their identity in the last biometric prompt of this run (the prompts' callbacks set it). */
object AuthSession {
    @Volatile
    var authenticated: Boolean = false
        private set

    @JvmStatic
    fun setAuthenticated(context: Context, value: Boolean) {
        authenticated = value
    }
}
