package o

import android.app.Activity
import android.content.Context
import app.ProfileCallback
import app.ProfileFeature
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import io.reactivex.Single
import java.lang.ref.Reference
import java.lang.reflect.Type

/** The network check, as the account screen names it. */
typealias NetworkChecker = NetworkUtils

/** The shared current activity (ActivityHolder), as the account screen reads it; created on first use through [instance]. */
class SessionHolder {

    val activityRef: Reference<Activity>?
        get() = ActivityHolder.instance?.activityRef

    companion object {
        @JvmField
        var instance: SessionHolder? = null
    }
}

/** Told when the signed-in user's profile has been reloaded into the session, or could not be. */
interface SessionCallback {
    fun onSuccess()
    fun onError()
}

/** The signed-in user's access token from the sign-in (refreshed once expired); fails when nobody is signed in. */
fun AndroidJsonObject.fetchAccessToken(context: Context): Single<BPmeAccessToken> = AuthApi().fetchAccessToken(context)

/**
 * Reloads the signed-in user's profile from the sign-in service into the stored session ("user_info"), then tells
 * [callback]. [refresh] and [silent] are passed on to the profile's loader.
 */
fun AndroidJsonObject.loadSession(activity: Activity, refresh: Boolean, callback: SessionCallback, silent: Boolean) {
    if (ProfileFeature.instance == null) {
        ProfileFeature.instance = ProfileFeature()
    }
    ProfileFeature.instance!!.manager.load(activity, refresh, object : ProfileCallback {
        override fun onFailure() = callback.onError()
        override fun onSuccess() = callback.onSuccess()
    }, silent)
}

/** The app's navigators (FeatureRegistry), created on first use. */
fun accountFeatureRegistry(): FeatureRegistry {
    if (FeatureRegistry.instance == null) {
        FeatureRegistry.instance = FeatureRegistry()
    }
    return FeatureRegistry.instance!!
}

/** The account screens as the account link, the More tab's account row and the home profile button open them. */
object AccountOverview {

    /** The account overview, as the app's account navigator shows it (app/FeatureFlagRepository.kt). */
    @JvmStatic
    fun createScreen(): androidx.fragment.app.Fragment = AccountFragment.create(false)

    /** The profile (the personal details) screen, as the More tab's profile row and the settings open it. */
    @JvmStatic
    fun createProfileFragment(): androidx.fragment.app.Fragment = AccountDetailsFragment.newInstance()
}
