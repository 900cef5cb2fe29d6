package o

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import androidx.fragment.app.DialogFragment
import app.SignInUrlProvider
import app.TransitionType
import app.UriOpener
import com.bp.mobile.bpme.aus.R

/** Opens the rewards screens. */
class RewardsNavigator {

    /** The rewards hub: the main screen's rewards tab. */
    fun openRewards(context: Context) {
        NavigationTarget.selectTab(R.id.navigation_rewards)
    }

    /** The rewards hub, as the home's rewards tiles open it. */
    fun openRewards(context: Context, transition: TransitionType) = openRewards(context)

    /** The user's loyalty screen (app/LoyaltyFragment.kt: points, earn preference, card), over the current screen. */
    fun openLoyalty(context: Context, transition: TransitionType) {
        NavigationTarget.host()?.showFragment(app.LoyaltyFragment(), true, false, transition)
    }

    /** The rewards barcode dialog (o/BarcodeDialogFragment.java). */
    fun createRewardsBarcodeDialog(): DialogFragment = BarcodeDialogFragment.newInstance()

    /** The rewards barcode, as the home's rewards tile shows it. */
    fun createBarcodeDialog(): DialogFragment = createRewardsBarcodeDialog()

    /** The rewards cards (app/LoyaltyCardsFragment.kt), over the current screen. */
    fun openRewardsCards(context: Context) {
        NavigationTarget.host()?.showFragment(app.LoyaltyCardsFragment(), true, false, TransitionType.SLIDE_RIGHT)
    }

    /** Linking a rewards card by its number (o/SignalCore.kt's screen), over the current screen. */
    fun openLinkRewardCard() {
        NavigationTarget.host()?.showFragment(SignalCore.newInstance(), true, false, TransitionType.SLIDE_RIGHT)
    }

    /** The monthly spend challenge: the challenge carousel (o/LifecycleConstants.kt) over the main screen. */
    fun openMonthlyProgress() {
        val activity = NavigationTarget.fragmentActivity() ?: return
        app.BaseActivity.showFragment(activity, LifecycleConstants(), true, true, TransitionType.NONE, null)
    }

    /**
     * Opens the sign-in page, as the landing page's sign-in button does: without a session, the old
     * session cookies are cleared first.
     */
    fun openSignIn(hasSession: Boolean) {
        val context = NavigationTarget.activity() ?: return
        val signIn = Uri.parse(SignInUrlProvider.getSignInUrl())
        if (hasSession) {
            UriOpener.open(signIn, context)
        } else {
            CookieManager.getInstance().removeSessionCookies { UriOpener.open(signIn, context) }
        }
    }
}
