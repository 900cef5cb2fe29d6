package o

import android.app.AlertDialog
import android.content.Context
import app.AppNavigator
import com.bp.mobile.bpme.aus.R

/** The main screen's own entries that the More tab's rows open. */
class MainScreenActions {

    /** The payment cards: the wallet's payment-methods list. */
    fun openCards(showAddCard: Boolean, fromPayForFuel: Boolean, fromRewards: Boolean) {
        WalletNavigator().openPaymentMethods(showAddCard, fromPayForFuel, fromRewards)
    }

    /**
     * The chat with the virtual assistant (app/ChatbotFragment.kt), above the current screen; a pending `chatbot`
     * link (which the More tab dispatches here) is taken.
     */
    fun openChatBot() {
        Message.Attachment.clearPending(Message.Attachment.Screen.CHATBOT)
        val activity = ActivityHolder.instance?.activityRef?.get() as? androidx.fragment.app.FragmentActivity ?: return
        app.BaseActivity.showFragment(activity, app.ChatbotFragment.newInstance(), true, false, app.TransitionType.SLIDE_UP, null)
    }

    /** The past purchases, through the app navigator that the main screen's own link handler uses. */
    fun openTransactions() {
        AppNavigator.getInstance().openTransactionHistory()
    }

    /** Tells how the user's cards are kept safe. */
    fun showAppSecurityModal(context: Context?) {
        context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.secure_card_title)
            .setMessage(R.string.secure_card_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
