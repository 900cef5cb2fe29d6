package o

import android.content.Context
import android.content.DialogInterface
import android.util.Base64
import android.view.View
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import java.util.Locale

/** The screens the user has visited this run (the More tab and tutorials ask which ones are new). */
object ScreenVisitTracker {
    enum class Screen { HOME_SCREEN, REWARDS, OFFERS }

    private val visited = HashSet<Screen>()

    @JvmStatic
    fun markVisited(screen: Screen) {
        visited.add(screen)
    }

    @JvmStatic
    fun isVisited(screen: Screen): Boolean = screen in visited
}

/** Logs a screen view to the app's analytics events. */
object ScreenLogger {
    @JvmStatic
    fun log(screenName: String) = app.EventLogger.logEvent("screen_view", mapOf("screen_name" to screenName))
}

/** When the home screen was last built, for the time it takes until the user shows the rewards barcode. */
object HomeScreenTimer {
    @JvmStatic
    var startTime: Long = 0L
        private set

    @JvmStatic
    fun setStartTime(time: Long) {
        startTime = time
    }
}

/** The time the barcode timing starts from: the home screen's build. */
object LaunchTimer {
    @JvmStatic
    fun startTime(): Long = HomeScreenTimer.startTime
}

/** Experiment events (LaunchDarkly's custom events) for the signed-in user. */
class ExperimentTracker {
    val settings = Settings()
    val client = Client()

    class Settings {
        val userKey: String
            get() = ServiceLocator.get().accountManager.currentUser()?.salesforceId ?: "anonymous"
    }

    class Client {
        @Throws(LaunchDarklyException::class)
        fun track(userKey: String, eventName: String, data: LDValue?, metricValue: Double?) {
            LDClient.get().trackMetric(eventName, data, metricValue, userKey)
        }
    }

    companion object {
        private val instance = ExperimentTracker()

        @JvmStatic
        fun getInstance(): ExperimentTracker = instance
    }
}

/** Tags that describe the user to the app's messaging (Adobe): kept for the run and sent with the next profile update. */
object UserTags {
    private val tags = LinkedHashSet<String>()

    @JvmStatic
    fun set(tag: String) {
        tags.add(tag)
    }

    @JvmStatic
    fun all(): Set<String> = tags
}

/** Distances between positions (DistanceCalculator's haversine). */
object GeoUtils {
    /** Metres between (lat1, lon1) and (lat2, lon2); the arguments in DistanceCalculator's order. */
    @JvmStatic
    fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double =
        app.DistanceCalculator.distanceMeters(lat1, lat2, lon1, lon2)

    /** The same, under the name the view-binding home calls (app/HomeViewModel.kt). */
    @JvmStatic
    fun distanceBetween(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double = distance(lat1, lat2, lon1, lon2)
}

/** The pay-for-fuel visit under way: where it started and the store it is for. */
class PayForFuelSession {
    var startedFromHomeScreen = false
    var externalId: String? = null

    companion object {
        private val instance = PayForFuelSession()

        @JvmStatic
        fun getInstance(): PayForFuelSession = instance
    }
}

/** The app's remote settings (LaunchDarkly): [updates] tells listeners when a setting changes. */
class ConfigManager {
    val updates = Updates()

    class Updates {
        fun subscribe(key: String, listener: FeatureFlagChangeListener) {
            try {
                LDClient.get().registerFeatureFlagListener(key, listener)
            } catch (e: LaunchDarklyException) {
                android.util.Log.w("ConfigManager", "cannot listen to $key: ${e.message}")
            }
        }

        fun unsubscribe(key: String, listener: FeatureFlagChangeListener) {
            try {
                LDClient.get().unregisterFeatureFlagListener(key, listener)
            } catch (e: LaunchDarklyException) {
                android.util.Log.w("ConfigManager", "cannot stop listening to $key: ${e.message}")
            }
        }
    }

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}

/** A change of the unsupported payment methods setting updates the home's payment notice. */
class UnsupportedPaymentMethodsListener(private val fragment: HomeScreenFragment) : FeatureFlagChangeListener {
    override fun onFeatureFlagChange(flagKey: String) {
        fragment.activity?.runOnUiThread {
            if (fragment.isAdded) (fragment.basePresenter as HomeScreenPresenter).showPaymentStatus()
        }
    }
}

/** Text helpers of the home screen. */
object StringUtils {
    /** Each word of a name with a capital first letter, the rest as typed: "jane mary" gives "Jane Mary". */
    @JvmStatic
    fun capitalizeName(name: String, context: Context?): String =
        name.trim().split(Regex("\\s+")).joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

    /** Base64 without line breaks. */
    @JvmStatic
    fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}

/** The sign-in tile opens the sign-in. */
class SignInTileClickListener(private val fragment: HomeScreenFragment) : View.OnClickListener {
    override fun onClick(v: View?) = HomeScreenFragment.onSignInClicked(fragment)
}

/** The profile button opens the account. */
class ProfileButtonClickListener(private val fragment: HomeScreenFragment) : View.OnClickListener {
    override fun onClick(v: View?) = HomeScreenFragment.openProfile(fragment)
}

/** The failed device key registration: "edit" leaves biometric payments for now. */
class BiometricsDialogNegativeListener(private val fragment: HomeScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = HomeScreenFragment.onBiometricsSkipped(fragment, dialog)
}

/** The failed device key registration: "reset" makes a new key and tries again. */
class BiometricsDialogPositiveListener(private val fragment: HomeScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = HomeScreenFragment.onBiometricsRetry(fragment, dialog)
}

/** The device could not make a key: "edit" declines biometric payments. */
class KeyErrorDialogNegativeListener(private val fragment: HomeScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = HomeScreenFragment.onBiometricsDeclined(fragment, dialog)
}

/** The device could not make a key: "reset" tries again. */
class KeyErrorDialogPositiveListener(private val fragment: HomeScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = HomeScreenFragment.onBiometricsRetry(fragment, dialog)
}
