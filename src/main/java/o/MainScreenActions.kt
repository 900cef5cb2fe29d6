package o

import android.app.AlertDialog
import android.content.Context
import app.AppNavigator
import com.bp.mobile.bpme.aus.R

/** The main screen's own entries that the More tab's rows open. */
class MainScreenActions {

    /**
     * The payment cards (o/PaymentMethodFragment.java, the wallet area) are not in the build yet:
     * their area shows them from here.
     */
    fun openCards(showAddCard: Boolean, fromPayForFuel: Boolean, fromRewards: Boolean) {
    }

    /** The chat (app/ChatbotFragment.kt, the help area) is not in the build yet: its area shows it from here. */
    fun openChatBot() {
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
