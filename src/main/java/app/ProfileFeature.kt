package app

import android.content.Context
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.PrefsHelper
import o.ProfileRepository
import o.SignInSession
import o.UpdatedTermsCheck

/** The signed-in user's profile, created on first use through [instance]. */
class ProfileFeature {

    val manager = ProfileManager()

    companion object {
        @JvmField
        var instance: ProfileFeature? = null
    }
}

/** Told when the profile has loaded or could not be loaded. */
interface ProfileCallback {
    fun onFailure()
    fun onSuccess()
}

/** Loads the user's profile and knows the screen a signed-in user sees. */
class ProfileManager {

    /**
     * Loads the user's profile from the sign-in service and stores it as "user_info" (the callback runs on the main
     * thread). Without a context nothing loads and [callback] hears of a failure.
     */
    fun load(context: Context?, refresh: Boolean, callback: ProfileCallback, silent: Boolean) {
        if (context == null) {
            callback.onFailure()
            return
        }
        if (ProfileRepository.instance == null) {
            ProfileRepository.instance = ProfileRepository()
        }
        ProfileRepository.instance!!.api.fetchProfile(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                PrefsHelper.saveObject(context, SignInSession.USER_INFO_KEY, user)
                callback.onSuccess()
                // Signed in: the terms and privacy versions the user accepted are checked against the token's latest
                // (a silent reload, such as the home's, shows no second terms screen).
                if (!silent) (context as? HostActivity)?.let { UpdatedTermsCheck.afterSignIn(it, context) }
            }, { callback.onFailure() })
    }

    /**
     * The screen of a signed-in user: the one the app shows after the splash (ScreenFactory.createNextScreen), the home;
     * for the account the registration flow just registered, its next step (the communication preferences).
     */
    fun currentFragment(): Fragment =
        o.RegistrationModule.instance?.navigator?.nextAfterSignIn(o.ActivityHolder.instance?.activityRef?.get())
            ?: AppNavigator.getInstance().screenFactory.createNextScreen()
}
