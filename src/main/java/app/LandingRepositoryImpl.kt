package app

import android.content.Context

/**
 * Where the landing screen keeps whether the coming sign in is a social one, and where social
 * sign in starts.
 */
interface LandingRepository {

    fun setSocialLogin(isSocialLogin: Boolean)

    fun getSocialLoginUrl(socialLogin: SocialLogin): String
}

class LandingRepositoryImpl(private val context: Context) : LandingRepository {

    override fun setSocialLogin(isSocialLogin: Boolean) {
        context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_SOCIAL_LOGIN, isSocialLogin)
            .apply()
    }

    /** The sign-in page with the social provider preselected. */
    override fun getSocialLoginUrl(socialLogin: SocialLogin): String =
        android.net.Uri.parse(SignInUrlProvider.getSignInUrl()).buildUpon()
            .appendQueryParameter("provider", socialLogin.name.lowercase()).build().toString()

    companion object {
        const val KEY_SOCIAL_LOGIN = "social_login"
    }
}
