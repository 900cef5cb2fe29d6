package app

import android.content.Context

// The BPRU enrolment's settings as app/DefaultFieldValidator.kt reads them.

/** The club's program code (NOL: Nolans; nothing in the tree sets it, so the default club, 1RQ). */
object ProgramSettings {
    private const val KEY = "bpru_program_code"

    @JvmStatic
    fun getProgramCode(): String? {
        val context = o.ActivityHolder.instance?.activityRef?.get() ?: return "1RQ"
        return PreferenceUtils.getString(context, KEY) ?: "1RQ"
    }
}

/** The stored tokens the enrolment's headers carry: the one under a key, else the sign-in's access token. */
object TokenStorage {
    @JvmStatic
    fun load(context: Context, key: String): String =
        PreferenceUtils.getString(context, key)
            ?: o.AccessTokenReader.read(context)?.accessToken
            ?: throw NullPointerException("no $key")
}
