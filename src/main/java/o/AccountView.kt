package o

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The account presenter's view. The account overview (AccountFragment) shows every row: the payment card, the rewards
 * card, past purchases, car washes, the refer-a-friend row and the help section. The connection-issue notice
 * (o/ConsentStatus.kt, the same presenter's other screen) has none of those rows, only the notice.
 */
interface AccountView : BaseView, ConversationLoadException {
    fun hideLoyaltyGroup() {}
    fun showCardNumber(number: String?) {}
    fun showCardNumberText(text: String?) {}
    fun showLoyaltyCardNumber(number: String?) {}
    fun setCreditCardImage(resId: Int) {}
    fun setCreditCardDescription(description: String?) {}
    fun showPastPurchaseNoText(text: String?) {}
    fun showLoyaltyCard() {}
    fun showLoyaltyDetails() {}
    fun showRewardsTitle() {}
    fun showNotAddedDialog() {}
    fun showCardLoading() {}
    fun hideCardLoading() {}
    fun showPurchasesLoading() {}
    fun hidePurchasesLoading() {}
    fun setPastPurchasesEnabled(enabled: Boolean) {}
    fun navigateTo(fragment: Fragment, direction: SlideDirection) {}
    fun showFourthSpacer() {}
    fun setCarWashesClickable(clickable: Boolean) {}
    fun hideSnackbar() {}
    fun showToast() {}
    fun hideCarWashesLoading() {}
    fun showCarWashesLoading() {}
    fun showCarWashesEmpty() {}
    fun showCarWashesEmptyAlt() {}
    fun showCarWashesEmptyDefault() {}
    fun setCarWashIconActive() {}
    fun setCarWashIconInactive() {}
    fun setHelpVisible(visible: Boolean) {}
    fun showReferAFriend() {}

    /** Shows what a refreshed session could not do (AccountPresenter.handleEvent). */
    fun showEvent(event: ConnectionIssueType) = showConnectionIssue(event)

    /** The same, as the connection-issue notice (o/ConsentStatus.kt) names it. */
    fun showConnectionIssue(connectionIssueType: ConnectionIssueType)
}

/**
 * A screen whose rows hand their taps to its own handlers (the refer-a-friend row, the account toast's dismiss action).
 * The account overview is one.
 */
interface ConversationLoadException {
    companion object {
        /** The refer-a-friend row of the account overview was tapped. */
        @JvmStatic
        fun handleClick(target: ConversationLoadException) {
            (target as? AccountFragment<*>)?.let { AccountFragment.onRewardsClick(it) }
        }

        /** The account toast's "DISMISS" was tapped: that toast stays dismissed. */
        @JvmStatic
        fun onToastClick(toast: com.bp.mobile.bpme.commonlibrary.api.model.LDToast, target: ConversationLoadException) {
            (target as? AccountFragment<*>)?.let { AccountFragment.dismissToast(toast, it) }
        }
    }
}
