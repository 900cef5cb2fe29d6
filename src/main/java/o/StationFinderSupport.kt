package o

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

// What the station finder's presenter (NavigationPresenter.java) names: its banner stream, the position refresh, the
// saved filter choice.

/** A banner over the station map: shown or not, highlighted or not, its title and message. */
class BannerEvent(
    @JvmField val visible: Boolean,
    @JvmField val highlighted: Boolean,
    @JvmField val title: String?,
    @JvmField val message: String?
)

/** The banners to show, as a stream; [publish] sends one to whoever listens now. */
class BannerSubject private constructor(private val subject: PublishSubject<BannerEvent>) : Observable<BannerEvent>() {
    override fun subscribeActual(observer: Observer<in BannerEvent>) = subject.subscribe(observer)

    fun publish(event: BannerEvent) = subject.onNext(event)

    companion object {
        @JvmStatic
        fun create() = BannerSubject(PublishSubject.create())
    }
}

/** The shared banner stream (its subject is replaced when the station finder's presenter goes). */
class BannerEvents {
    @JvmField
    var subject: BannerSubject? = BannerSubject.create()

    companion object {
        private var instance: BannerEvents? = null

        @JvmStatic
        fun getInstance(): BannerEvents = instance ?: BannerEvents().also { instance = it }
    }
}

/** The filter codes the user chose on the station finder (a string set in the app's preferences). */
object FilterPreferences {
    const val KEY_SELECTED_FILTERS = "station_filters"

    @JvmStatic
    fun getStringSet(context: Context, key: String): Set<String>? = context.getAppPreferences().getStringSet(key, null)
}

/** Which filter codes are chosen (code to chosen), as the station finder's presenter last read them. */
object AFInAppEventParameterName {
    @JvmField
    var filterSelection: Map<String, Boolean> = emptyMap()
}

// LocationHelper (o/ScanAndGoContract.kt) is told the position one fresh fix gives (LocationClient.Request).

/** One fresh position from the platform's location service: Builder(context), then Request(client, helper).call.execute(). */
class LocationClient(@JvmField val context: Context, @JvmField val settings: LocationManager?, @Suppress("UNUSED_PARAMETER") marker: Byte) {

    class Builder(context: Context) {
        @JvmField
        val context: Context = context.applicationContext

        @JvmField
        val settings: LocationManager? = this.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    class Request(private val client: LocationClient, private val helper: LocationHelper) {
        @JvmField
        val call = Call()

        inner class Call {
            /** Asks each enabled provider for one fix (with the permission; nothing otherwise); the fix goes to the helper. */
            @SuppressLint("MissingPermission")
            fun execute() {
                val manager = client.settings ?: return
                if (!HomeScreenRepositoryImpl(client.context).hasLocationPermission()) return
                for (provider in manager.getProviders(true)) {
                    manager.requestSingleUpdate(provider, { helper.onLocation(it) }, Looper.getMainLooper())
                }
            }
        }
    }
}
