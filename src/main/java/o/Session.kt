package o

import android.content.Context
import androidx.fragment.app.Fragment
import app.BaseNavigationActivity
import com.bp.mobile.bpme.aus.R

/** How a screen slides in (the app's transitions, app.TransitionType), as the account screen names it. */
typealias SlideDirection = app.TransitionType

/**
 * The account overview's shared state and navigation, created on first use by its callers through [instance]: the
 * main screen it shows its rows' screens in, the rewards programme and the user's linked rewards card, the referral
 * and gifting buttons, the past purchases and the app rating prompt.
 */
class Session {

    /** The refer-a-friend flow the rewards row starts, while the referral area offers one (null: none). */
    var referralFlow: Any? = null

    /** Builds the referral and gifting buttons of the account screen, while the referral area offers them (null: none). */
    var paymentView: AccountButtons? = null

    /** The user's rewards card (the member's card, RewardsManager.cardNumber); null while they have none. */
    val cardState: LoyaltyCardState?
        get() {
            val context = ActivityHolder.instance?.activityRef?.get() ?: return null
            return if (ServiceLocator.get().rewardsManager.cardNumber(context).isNullOrEmpty()) null else MemberRewardsCard
        }

    /** The rewards programme the account screen offers to join or shows the card of. */
    val loyaltyState = LoyaltyProgramme()

    val navigator = AccountHost()

    val rating = RatingPrompt()

    val purchases = PastPurchases()

    companion object {
        @JvmField
        var instance: Session? = null
    }
}

/** The referral and gifting buttons of the account screen (the referral area's view). */
interface AccountButtons {
    fun createView(): android.view.View
}

/** The referral and gifting buttons' kinds. */
enum class AccountButtonType { REFERRAL_ACCOUNT, GIFTING_ACCOUNT }

/** A rewards card as the account screen shows it: its name and its picture. */
interface LoyaltyCardState {
    fun title(context: Context?): String
    fun image(): Int
}

/** The member's bp rewards card, as the account screen shows it. */
object MemberRewardsCard : LoyaltyCardState {
    override fun title(context: Context?): String = LoyaltyProgramme().title()

    override fun image(): Int = R.drawable.ic_rewards_card
}

/** The app's rewards programme (bp rewards), which a user joins by linking a rewards card. */
class LoyaltyProgramme {
    fun title(): String = "bp rewards"

    fun image(): Int = R.drawable.ic_rewards_card
}

/** The main screen as the account screen uses it: its app bar, and the screens its rows open. */
class AccountHost {

    private fun host(): BaseNavigationActivity? =
        ActivityHolder.instance?.activityRef?.get() as? BaseNavigationActivity

    /** True while the account screen's host is showing: only then do its rows show their progress. */
    val isLoading: Boolean
        get() = host() != null

    /** Sets the app bar: [title] with [iconResId] (close or back); the other arguments are the bar's looks. */
    fun show(title: String, iconResId: Int, backgroundResId: Int, payload: Any?, layoutResId: Int) {
        host()?.setupCustomToolbar(title, iconResId, layoutResId)
    }

    fun navigate(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, direction: SlideDirection) {
        host()?.showFragment(fragment, addToBackStack, replace, direction)
    }
}

/** Asks the user to rate the app (an engagement event the rating service answers). */
class RatingPrompt {
    fun show() {
        EngagementRecords.track("account_rating_prompt", emptyMap())
    }
}

/** The past purchases row: where it leads, and the chat the account screen offers. */
class PastPurchases {

    /** The purchases screen (the transaction history) while the market has it (enable-past-purchases); else the payments. */
    val isEnabled: Boolean
        get() = app.FeatureConfigManager.instance().flags.isPastPurchasesEnabled() && PurchasesNavigator.create() != null

    fun onChatbotClicked() {
        ChatNavigator.create()?.let { Session.instance?.navigator?.navigate(it, true, false, SlideDirection.SLIDE_UP) }
    }
}

/** The app bar's arguments for [fragment] (none: the account screen's bar has no extra content). */
fun createPayloadEncryption(fragment: Fragment): Any? = null
