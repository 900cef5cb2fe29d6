package app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

typealias SchedulerProvider = o.ProductionSchedulerProvider

/** Activity result contracts the screens use. */
object PermissionContracts {

    /** Asks for one permission; the result is whether it was granted. */
    class SinglePermissionRequest : ActivityResultContract<String, Boolean>() {
        private val request = ActivityResultContracts.RequestPermission()

        override fun createIntent(context: Context, input: String): Intent = request.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = request.parseResult(resultCode, intent)

        override fun getSynchronousResult(context: Context, input: String) = request.getSynchronousResult(context, input)
    }

    /** Asks for the location permissions together; the result is each permission's answer (the station finder's). */
    class RequestLocationPermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        private val request = ActivityResultContracts.RequestMultiplePermissions()

        override fun createIntent(context: Context, input: Array<String>): Intent = request.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> = request.parseResult(resultCode, intent)

        override fun getSynchronousResult(context: Context, input: Array<String>) = request.getSynchronousResult(context, input)
    }
}

/** The location permissions the station finder needs, asked for with request code 11. */
object LocationPermission {

    const val REQUEST_CODE = 11

    private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private var requested = false

    /** Starts a new check: the permission may be asked for again. */
    @JvmStatic
    fun prepare() {
        requested = false
    }

    /** True when location is granted; otherwise asks [fragment] for it (once per check). */
    @JvmStatic
    fun isReady(fragment: Fragment): Boolean {
        val granted = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted && !requested) {
            requested = true
            @Suppress("DEPRECATION")
            fragment.requestPermissions(PERMISSIONS, REQUEST_CODE)
        }
        return granted
    }
}

/** Follows the device location once location is granted. */
class LocationTracker {

    var lastLocation: Location? = null
        private set

    /** Takes the last known location of the device's providers. */
    fun start(activity: Activity?) {
        val context = activity ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        lastLocation = manager.getProviders(true).asSequence()
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    companion object {
        @JvmField
        var instance: LocationTracker? = null
    }
}

/** Opens a web address: the sign-in page in the app's login screen, any other in the browser. */
object UriOpener {

    @JvmStatic
    fun open(uri: Uri, context: Context) {
        val signIn = Uri.parse(SignInUrlProvider.getSignInUrl())
        if (context is HostActivity && uri.host == signIn.host && uri.path == signIn.path) {
            context.showFragment(LoginWebViewFragment.newInstance(uri.toString()), true, false, TransitionAnimation.SLIDE_RIGHT)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/** Screen tracking for analytics. */
object ScreenTracker {
    private var current: String? = null

    /** The screens that name themselves current (the rewards cards). */
    enum class Screen(val screenName: String) { REWARDS_CARDS("aus_accounts_loyalty_cards_screen") }

    /** Names [screen] as the one now shown. */
    @JvmStatic
    fun setCurrentScreen(screen: Screen) = setScreen(screen.screenName)

    /** Names the screen to report (the unlocking screen's FAQ page). */
    @JvmStatic
    fun trackScreen(screenName: String) {
        current = screenName
    }

    /** Reports the screen named last. */
    @JvmStatic
    fun report(context: Context) {
        current?.let { track(it, context) }
    }

    /** Names the screen now shown (the station finder names itself so). */
    @JvmStatic
    fun setScreen(screenName: String) {
        AnalyticsTracker.updateCurrentScreen(screenName)
    }

    @JvmStatic
    fun track(screenName: String, context: Context) {
        AnalyticsTracker.trackScreen(screenName, context)
    }
}

/** Steps the landing screen takes when it hands over to another screen. */
object LandingNavigation {

    /** Leaving the landing: the soft keyboard is closed first. */
    @JvmStatic
    fun onNavigate(activity: Activity) {
        o.KeyboardUtils.hideKeyboard(activity as? androidx.fragment.app.FragmentActivity)
    }

    /** The first registration screen. */
    @JvmStatic
    fun createRegistrationFragment(): Fragment = DestinationFragment.newInstance()
}

/** Opens registration from the landing screen. */
class RegisterClick(private val analytics: BaseLandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseLandingFragment.startRegistration(analytics)
    }
}

/** Starts the Google sign in from the landing screen. */
class GoogleSignInClick(private val analytics: BaseLandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseLandingFragment.startGoogleLogin(analytics)
    }
}

/** Start-up support run by ContextStartupTask; nothing in this build needs setting up. */
object RuntimeSupport {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

/** Creates the tasks run at start. */
interface StartupTaskFactory {
    fun create(): StartupTask
}

/** One piece of start work; true when it succeeded. */
interface StartupTask {
    fun run(): Boolean
}
