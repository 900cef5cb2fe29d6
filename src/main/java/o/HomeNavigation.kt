package o

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.BaseNavigationActivity
import com.bp.mobile.bpme.aus.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.PublicKey

/** The device key's state for biometric payments (AuthenticationState under the name the home uses). */
typealias BiometricAuthStatus = AuthenticationState

/** The current host activity (the shared current activity), or null while none is held. */
internal fun currentActivity(): Activity? = ActivityHolder.instance?.activityRef?.get()

/**
 * The main screen's app bar and bottom navigation as the home screen styles them: the host's toolbar (R.id.toolbar)
 * where it has one, and its bottom navigation.
 */
/** Sets the app bar's title, navigation icon and background. */
fun interface ToolbarUpdater {
    fun update(title: String, iconResId: Int, backgroundResId: Int)
}

class ToolbarController {

    /** The app bar as the rewards and account screens set it up. */
    @JvmField
    val toolbar = ScreenToolbar()

    /** The app bar's title, navigation icon and background, as the fuel card edit screen sets them. */
    @JvmField
    val toolbarUpdater = ToolbarUpdater { title, iconResId, backgroundResId -> setToolbar(title, iconResId, backgroundResId) }

    companion object {
        @JvmField
        var instance: ToolbarController? = null
    }

    private fun toolbar(): Toolbar? = currentActivity()?.findViewById(R.id.toolbar)

    /** Shows [title] with [iconResId] as its navigation icon and [backgroundResId] as its background. */
    fun setToolbar(title: String, iconResId: Int, backgroundResId: Int) {
        ToolbarManager.Toolbar().setup(title, iconResId, backgroundResId)
    }

    fun setVisible(visible: Boolean) {
        toolbar()?.visibility = if (visible) View.VISIBLE else View.GONE
        (currentActivity() as? BaseNavigationActivity)?.setNavigationVisible(visible)
    }

    /** Back to the plain bar: no navigation icon, no logo, the theme's background. */
    fun reset() {
        toolbar()?.run {
            navigationIcon = null
            logo = null
            background = null
            title = null
        }
    }

    fun applyStyle(title: String?, navigationIconRes: Int, backgroundRes: Int, subtitle: String?, logoRes: Int) {
        toolbar()?.run {
            this.title = title
            this.subtitle = subtitle
            setNavigationIcon(navigationIconRes)
            setBackgroundResource(backgroundRes)
            setLogo(logoRes)
        }
    }

    /** The bar over the screen's content: see-through, with the menu icon and the logo. */
    fun applyTransparentStyle() {
        toolbar()?.run {
            background = ColorDrawable(android.graphics.Color.TRANSPARENT)
            setNavigationIcon(R.drawable.ic_menu_grey)
            setLogo(R.drawable.ic_logo_bp_homescreen)
        }
    }

    fun getBottomNavigation(): BottomNavigationView =
        (currentActivity() as BaseNavigationActivity).navigationView
}

/** The app's links' navigators (FeatureRegistry), which the home's tiles open screens through too. */
fun homeFeatureRegistry(): FeatureRegistry {
    if (FeatureRegistry.instance == null) {
        FeatureRegistry.instance = FeatureRegistry()
    }
    return FeatureRegistry.instance!!
}

/** The station finder's map, through the app's station finder entry. */
class MapsNavigator {
    fun openMaps(addToBackStack: Boolean, transition: ScreenTransition) =
        homeFeatureRegistry().stationFinderNavigator.openStationFinder(addToBackStack, transition)
}

/** Pre-order (click & collect), or the last order again. */
class PreOrderNavigator {
    fun openPreOrder(context: Context, orderAgain: Boolean, transition: ScreenTransition) =
        app.PreorderFeature.get().launch(context, orderAgain, null)
}

/** Scan & Go (o/ScanAndGoFragment.java): the in-store web shop above the current screen. */
class ScanAndGoNavigator {
    fun openScanAndGo(context: Context, transition: ScreenTransition) =
        AppComponents.getInstance().navigator.navigateTo(ScanAndGoFragment.getInstance(context), true, false, transition)
}

/** The account, through the app's account navigator. */
class ProfileNavigator {
    fun openProfile(transition: ScreenTransition) = homeFeatureRegistry().accountNavigator.openAccount(transition)
}

/** Payments as the home uses them: the device key for biometric payments, and the payment screens. */
class PaymentNavigator {

    private val signing: SigningProvider get() = BiometricAuthHelper.signingProvider()

    /**
     * While the device key is to be registered (AUTH_PENDING), makes it and hands over its public key (null when the
     * device cannot make one); otherwise nothing is asked of the device.
     */
    fun generateKeyPair(fragment: Fragment, activity: Activity, callback: (PublicKey?) -> Unit) {
        if (authStatus(activity) != BiometricAuthStatus.AUTH_PENDING) return
        Single.fromCallable { signing.publicKey() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ key -> if (fragment.isAdded) callback(key) }, { if (fragment.isAdded) callback(null) })
    }

    fun getPublicKey(): PublicKey = signing.publicKey()

    fun setAuthStatus(status: BiometricAuthStatus, context: Context) {
        context.getSharedPreferences(STATUS_PREFS, Context.MODE_PRIVATE).edit().putInt(STATUS_KEY, status.code ?: 0).apply()
    }

    fun authStatus(context: Context): BiometricAuthStatus =
        BiometricAuthStatus.fromInt(context.getSharedPreferences(STATUS_PREFS, Context.MODE_PRIVATE).getInt(STATUS_KEY, 0))

    /** A fuel card's security set-up (the fuel cards) is not in the build yet: its area shows it from here. */
    fun openSecureFuelCard(context: Context) {
    }

    /** Adding a payment method: the payment methods with their add-card step, through the wallet navigator. */
    fun openAddPaymentMethod(showAddCard: Boolean, fromPayForFuel: Boolean, fromRewards: Boolean) =
        homeFeatureRegistry().walletNavigator.openPaymentMethods(showAddCard, fromPayForFuel, fromRewards)

    companion object {
        const val STATUS_PREFS = "app_bss_status"
        const val STATUS_KEY = "status"

        /**
         * The payments list that past purchases open when the purchases screen is off (the transactions area) is
         * not in the build yet: null until it joins.
         */
        @JvmStatic
        fun create(): Fragment? = null
    }
}
