package o

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import io.reactivex.Completable
import io.reactivex.Single

/** Whether the user lets the app record their activity for analytics. */
interface TrackingRepository {

    fun isTrackingEnabled(context: Context): Boolean

    /** The choice as the account keeps it (a signed-in user's), else as the device keeps it. */
    fun loadTracking(context: Context): Single<Boolean>

    fun setTrackingEnabled(context: Context, enabled: Boolean): Completable
}

/**
 * The user's choice, kept in the app's preferences (on until switched off) and handed to AppsFlyer, which records the
 * user's activity only while it is on. For a signed-in user it is also the account's "Track and Target" consent at the
 * identity service (read back through PollingScheduler.isTrackAndTargetAccepted); a guest's stays on the device.
 */
class TrackingRepositoryImpl : TrackingRepository {

    override fun isTrackingEnabled(context: Context): Boolean =
        context.getAppPreferences().getBoolean(TRACKING_KEY, true)

    override fun loadTracking(context: Context): Single<Boolean> {
        if (AccessTokenReader.read(context) == null) return Single.just(isTrackingEnabled(context))
        return UserConsentService().getUserConsents(context).firstOrError().map { consents ->
            UserConsentsCache.getInstance().responseGetUserConsents = consents
            if (PollingScheduler.hasConsent(TRACK_AND_TARGET, consents)) {
                keep(context, PollingScheduler.isTrackAndTargetAccepted())
            }
            isTrackingEnabled(context)
        }
    }

    override fun setTrackingEnabled(context: Context, enabled: Boolean): Completable {
        if (AccessTokenReader.read(context) == null) return Completable.fromAction { keep(context, enabled) }
        val consents = UserConsentsCache.getInstance().responseGetUserConsents
        val request = PollingScheduler(context)
        request.updateConsent(TRACK_AND_TARGET, enabled, PollingScheduler.findConsent(TRACK_AND_TARGET, consents)?.consentVersion, null, consents)
        // Sent, the records are read again: the device keeps what the account now holds.
        return request.sendConsents(context).andThen(loadTracking(context).ignoreElement())
    }

    private fun keep(context: Context, enabled: Boolean) {
        context.getAppPreferences().edit().putBoolean(TRACKING_KEY, enabled).apply()
        AppsFlyerLib.getInstance().stop(!enabled, context)
    }

    companion object {
        const val TRACKING_KEY = "activity_tracking_enabled"
        const val TRACK_AND_TARGET = "Track and Target"
    }
}
