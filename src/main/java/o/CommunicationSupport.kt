package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.RequestDataUpdate
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

// The names the communication screen and its presenter use for the consent list (PollingScheduler) and for the
// app's shared helpers.

/** The queued changes to consents the user already has. */
val PollingScheduler.dataUpdates: MutableList<RequestDataUpdate>?
    get() = updates

/** Queues a consent: an update of the user's record of that type, else a new record. */
fun PollingScheduler.writeConsent(
    consentType: String, granted: Boolean, version: String?, channels: List<String>?, existing: BPmeUserConsents?
) = updateConsent(consentType, granted, version, channels, existing)

/** Sends the queued consents (see PollingScheduler.sendConsents). */
fun PollingScheduler.buildCompletable(context: Context): Completable = sendConsents(context)

// The screen's switches as they were when it was last shown ([CommunicationPresenterImpl.mediaItem]), as they are
// when the user leaves ([CommunicationPresenterImpl.mediaDescription]), and where the user goes ([itemCount], a view
// id; 0: back). Equal snapshots: nothing changed, nothing is sent.

fun CommunicationPresenterImpl.Companion.recordInitialSettings(settings: String) {
    mediaItem = settings
}

fun CommunicationPresenterImpl.Companion.recordCurrentSettings(settings: String) {
    mediaDescription = settings
}

fun CommunicationPresenterImpl.Companion.recordClickedView(viewId: Int) {
    itemCount = viewId
}

fun CommunicationPresenterImpl.Companion.pendingChange(): Int = itemCount

/** The device, as the consent events report it. */
class DeviceInfo(val manufacturer: String, val model: String, val osVersion: String, val appVersion: String) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): DeviceInfo {
            val version = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            return DeviceInfo(Build.MANUFACTURER ?: "", Build.MODEL ?: "", Build.VERSION.RELEASE ?: "", version)
        }
    }
}

/** Whose profile the current screen shows: the signed-in user's id, null when nobody is signed in. */
class ProfileState(val userId: String?) {
    companion object {
        /** The profile's run state (o/ProfileNamePresenter.java's save). */
        @JvmField
        val INSTANCE = ProfileSaveState

        @JvmStatic
        fun current(): ProfileState {
            val activity: Activity? = ActivityHolder.instance?.activityRef?.get()
            return ProfileState(activity?.getAppPreferences()?.getString(SignInSession.USER_ID_KEY, null))
        }
    }
}

object BackgroundSchedulers {
    @JvmStatic
    fun background(): TaskScheduler = TaskScheduler(Schedulers.io())
}

/** The user's communication preferences were stored at the identity service (an analytics event). */
fun SensitiveDataKey.store(context: Context?, device: DeviceInfo?) {
    app.EventLogger.logEvent("CommunicationPreferencesUpdated", deviceFields(device))
}

/** Storing the user's communication preferences failed (an analytics event with the reason). */
fun SensitiveDataKey.storeError(context: Context?, device: DeviceInfo?, profile: ProfileState, message: String?) {
    app.EventLogger.logEvent(
        "CommunicationPreferencesUpdateFailed",
        deviceFields(device) + mapOf("salesforce_user_id" to (profile.userId ?: "N/A"), "error" to (message ?: "N/A"))
    )
}

private fun deviceFields(device: DeviceInfo?): Map<String, String?> = mapOf(
    "device" to device?.let { it.manufacturer + " " + it.model }, "os_version" to device?.osVersion,
    "app_version" to device?.appVersion
)

/**
 * Screen analytics as the communication screen reports its pages (o/CommunicationFragment.kt names it ScreenTracker):
 * name the screen, then report it viewed.
 */
object CommunicationScreenTracker {
    @JvmStatic
    fun setScreenName(screenName: String) {
        app.AnalyticsTracker.updateCurrentScreen(screenName)
    }

    @JvmStatic
    fun sendScreenView(context: Context) {
        app.AnalyticsTracker.trackViewedScreen(context)
    }

    @JvmStatic
    fun trackScreen(screenName: String, context: Context) {
        app.AnalyticsTracker.trackScreen(screenName, context)
    }
}

/** Opens a web address in the app that handles it (the browser). */
object BrowserLauncher {
    @JvmStatic
    fun openUri(uri: Uri, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
