package app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// What the station finder (StationFinderFragment.java) names: which screen is current, theme and resource look-ups,
// its analytics, the stations last loaded, the user's session, the location permission, how a station is shown.

/** The screen the user is on, as the station finder sets it. */
object CurrentScreen {
    enum class Screen { STATION_FINDER }

    @JvmStatic
    var current: Screen? = null
        private set

    @JvmStatic
    fun set(screen: Screen) {
        current = screen
    }
}

/** A colour of the activity's theme by attribute. */
object ThemeUtils {
    @JvmStatic
    fun getColorFromAttr(attr: Int, activity: Activity?): Int {
        val value = TypedValue()
        activity?.theme?.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0 && activity != null) ContextCompat.getColor(activity, value.resourceId) else value.data
    }
}

/** The station finder's analytics: events and screen views, through the app's event log. */
object Analytics {
    private var screenName: String? = null

    @JvmStatic
    fun logEvent(name: String, context: Context) = EventLogger.logEvent(context, name)

    @JvmStatic
    fun setScreenName(name: String) {
        screenName = name
    }

    @JvmStatic
    fun logScreenView(context: Context) = AnalyticsTracker.trackScreen(screenName, context)
}

/** The station finder's own filters chosen now (its all / BPme-enabled selector: "mobile_enabled"). */
object StationFilters {
    @JvmField
    val selected: MutableMap<String, Boolean> = HashMap()
}

/** The stations the station finder loaded last, nearest first (null until it has). */
class StationCache {
    @JvmField
    var stations: List<Station>? = null

    companion object {
        @JvmField
        var instance: StationCache? = null
    }
}

/** The station finder's own events. */
class StationAnalytics {
    fun logStationsFound(context: Context?, count: String) =
        EventLogger.logEvent("StationsFound", mapOf("count" to count))

    fun logStationsError(context: Context?, userId: String, time: String, error: String) =
        EventLogger.logEvent("StationsError", mapOf("user_id" to userId, "time" to time, "error" to error))

    fun logNavigation(context: Context?, app: String) = EventLogger.logEvent("StationNavigation", mapOf("app" to app))

    companion object {
        @JvmField
        var instance: StationAnalytics? = null
    }
}

/** The signed-in user as the station finder reads it. */
object UserUtils {
    /** The stored session's access token; "" when no one is signed in. */
    @JvmStatic
    fun getAccessToken(context: Context?): String =
        context?.let { o.AccessTokenReader.read(it.applicationContext)?.accessToken } ?: ""

    @JvmStatic
    fun getUserId(user: BPmeUserInfo?): String = user?.salesforceId ?: ""
}

/** The stored user's profile. */
class UserSession {
    fun getUser(): BPmeUserInfo? = o.ActivityHolder.instance?.activityRef?.get()?.let { o.UserInfo.getUserInfo(it) }
}

object DateUtils {
    /** Now, as "yyyy-MM-dd'T'HH:mm:ss". */
    @JvmStatic
    fun now(): String = format(Date(), "yyyy-MM-dd'T'HH:mm:ss")

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ROOT).format(date)
}

/** Whether the station finder may use the device's position. */
object LocationPermissions {
    private var checks = 0

    /** Starts a new check. */
    @JvmStatic
    fun init() {
        checks++
    }

    @JvmStatic
    fun isGranted(fragment: Fragment): Boolean {
        val context = fragment.context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}

/** A station's name, its map pin and whether it is open now. */
object StationUiUtils {
    enum class OpeningStatus { OPEN_ALL_DAY, OPEN, CLOSED, UNKNOWN }

    @JvmStatic
    fun getStationName(station: Station, context: Context?): String =
        context?.getString(R.string.station_name_format, station.name ?: "") ?: (station.name ?: "")

    @JvmStatic
    fun getPinResource(station: Station): Int =
        if (station.isMobileEnabled) R.drawable.ic_station_pin_mobile else R.drawable.ic_station_pin

    /** Today's opening against the time now (hours: one entry a weekday, Monday first). */
    @JvmStatic
    fun getOpeningStatus(hours: List<OpeningHours?>?): OpeningStatus {
        val calendar = Calendar.getInstance()
        val day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val today = hours?.firstOrNull()?.forDay(day)?.firstOrNull() ?: return OpeningStatus.UNKNOWN
        val from = today.from ?: return OpeningStatus.UNKNOWN
        val to = today.to ?: return OpeningStatus.UNKNOWN
        if (from == "00:00:00" && to == "23:59:00") return OpeningStatus.OPEN_ALL_DAY
        val now = String.format(Locale.ROOT, "%02d:%02d:00", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        val open = if (to < from) now >= from || now < to else now >= from && now < to
        return if (open) OpeningStatus.OPEN else OpeningStatus.CLOSED
    }

    @JvmStatic
    fun getOpeningStatusText(context: Context, status: OpeningStatus): String = context.getString(
        when (status) {
            OpeningStatus.OPEN_ALL_DAY -> R.string.station_open_all_day
            OpeningStatus.OPEN -> R.string.station_open_now
            OpeningStatus.CLOSED -> R.string.station_closed_now
            OpeningStatus.UNKNOWN -> R.string.station_hours_unknown
        }
    )
}

/** A station's address on one line: street, city postcode. */
object AddressFormatter {
    @JvmStatic
    fun format(street: String?, city: String?, postcode: String?): String =
        listOfNotNull(street?.takeIf { it.isNotBlank() }, listOfNotNull(city, postcode).filter { it.isNotBlank() }
            .joinToString(" ").takeIf { it.isNotBlank() }).joinToString(", ")
}

/** Lines of names ("A\nB\n") as the station's details list them: one a line, no trailing line break. */
object TextFormatter {
    @JvmStatic
    fun formatList(text: String?): String = text.orEmpty().trim().lines().filter { it.isNotBlank() }.joinToString("\n")
}

/** Whether the station finder's details finished loading. */
class LoadingTracker {
    @JvmField
    var status: LoadingStatus? = null

    companion object {
        private val instance = LoadingTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}

class LoadingStatus private constructor(val done: Boolean) {
    companion object {
        @JvmStatic
        fun complete() = LoadingStatus(true)
    }
}

/** The station finder's API client, once made (ServiceLocator.stationService). */
class StationService {
    val api: o.StationApi = o.ApiFactory.create(o.StationApi::class.java, BASE_URL)

    companion object {
        const val BASE_URL = "https://api.example/geome/proxy/v1/v2/"
    }
}
