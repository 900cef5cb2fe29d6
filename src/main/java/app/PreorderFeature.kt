package app

import android.content.Context
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.model.SectionDowntime
import com.bp.mobile.bpme.preorder.ui.PreorderFragment
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import o.AppComponents

/** The pre-order feature's settings (app/PreorderFlags.java): on or off, "order again", its downtime, and its start. */
interface PreorderFeature {
    fun launch(context: Context, flag: Boolean?, listener: NavigationListener?)
    fun isPreorderEnabled(): Boolean
    fun isOrderAgainEnabled(): Boolean
    fun getDowntime(context: Context): SectionDowntime?

    companion object {
        @JvmStatic
        fun get(): PreorderFeature {
            if (PreorderFlags.instance == null) {
                PreorderFlags.instance = PreorderFlags()
            }
            return PreorderFlags.instance
        }
    }
}

/** Told once a screen was shown. */
fun interface NavigationListener {
    fun onNavigated()
}

/** Shows the app's screens (the main screen's navigation). */
class Router {
    @JvmField
    val delegate = Delegate()

    class Delegate {
        fun navigate(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, listener: NavigationListener?) {
            AppComponents.getInstance().navigator.navigateTo(fragment, addToBackStack, replace, TransitionType.SLIDE_RIGHT)
            listener?.onNavigated()
        }
    }

    companion object {
        @JvmField
        var instance: Router? = null
    }
}

/** The screens the feature flags start. */
object Destinations {
    /** The pre-order screen ([orderAgain]: from the last order's "Order again"). */
    @JvmStatic
    fun build(context: Context, orderAgain: Boolean?): Fragment = PreorderFragment.newInstance(context)
}

/** A feature's downtime when its flag is absent: none. */
object DowntimeDefaults {
    @JvmStatic
    fun defaultFor(feature: String): String = "{\"enable-downtime\": false}"
}

/** The LaunchDarkly client as the flag readers in Java call it: the flag's value, or LaunchDarklyException. */
class FlagClient {
    class Evaluation(@JvmField val value: LDValue)

    @Throws(LaunchDarklyException::class)
    fun evaluate(flagKey: String, defaultValue: LDValue, withReason: Boolean): Evaluation =
        Evaluation(FeatureFlagClient.getInstance().evaluate(flagKey, defaultValue, withReason).value ?: defaultValue)

    companion object {
        private val instance = FlagClient()

        @JvmStatic
        fun getInstance(): FlagClient = instance

        /** The LaunchDarkly client itself (the amount screen's FlagClient.get()). */
        @JvmStatic
        fun get(): com.launchdarkly.sdk.android.LDClient = com.launchdarkly.sdk.android.LDClient.get()
    }
}
