package o

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException

/**
 * The home's location helper as o/DefaultDeviceFactory.kt implements it (imported there under the name it uses,
 * `LocationAlertHandler`, which in the build is Scan & Go's alert, o/LocationAlertHandler.java).
 */
interface HomeDeviceAlerts {
    fun showSlideUpScreen()
    fun openRewardsTile(context: Context)
    fun showLocationServiceAlert(context: Context, activity: Activity, alertListener: Listener?)
    fun ensureLocationEnabled(context: Context, activity: Activity)
    fun isHomescreenV2Enabled(): Boolean
    fun isHomescreenV3Enabled(): Boolean

    /** The user's answer to the location service alert. */
    fun interface Listener {
        fun onAction(action: Action)

        enum class Action { SETTINGS, CANCEL }
    }
}

/** The location setting, as DefaultDeviceFactory checks it (o/GiveFeedbackParts.kt's SdkStatus). */
typealias LocationServiceChecker = SdkStatus

fun SdkStatus.getInstance(): SdkStatus = this

fun SdkStatus.isEnabled(context: Context): Boolean = isReady(context)

/** An integrity block's decoder position (o/MismatchReport.kt's CharDecoderState). */
typealias PayloadCursor = CharDecoderState

fun CharDecoderState.Companion.prepare(key: Long, source: CharArray, count: Int): CharArray = unpack(key, source, count)

/** A flag as DefaultDeviceFactory reads it ([FeatureFlags.getJsonFlag]). */
@Throws(LaunchDarklyException::class)
fun FeatureFlags.getFlag(key: String, defaultValue: LDValue, withReason: Boolean): FeatureFlags.JsonFlag =
    getJsonFlag(key, defaultValue, withReason)

/** A screen shown on the main screen, as DefaultDeviceFactory asks for it ([MainScreenNavigator.openFragment]). */
fun MainScreenNavigator.navigate(fragment: Fragment, addToBackStack: Boolean, replace: Boolean,
                                 transition: TransitionType = TransitionType.NONE) =
    openFragment(fragment, addToBackStack, replace, transition)

/**
 * The screens DefaultDeviceFactory opens (slide-up, rewards tile, location disabled). Nothing in the tree says what they
 * show (no layout, string or other caller), so they are empty screens; nothing calls their openers.
 */
class SlideUpFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = SlideUpFragment()
    }
}

class RewardsTileFragment : Fragment()

class LocationDisabledFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = LocationDisabledFragment()
    }
}

/** A mismatch DefaultDeviceFactory's integrity block found, handed on ([MismatchReporter.prepare]). */
fun MismatchReporter.process(report: MismatchReport) = prepare(report)
