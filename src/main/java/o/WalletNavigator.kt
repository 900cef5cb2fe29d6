package o

import app.AppNavigator

/** Opens the wallet screens. */
class WalletNavigator {

    /**
     * The payment-methods list (o/PaymentMethodFragment.java, J36) is not in the build yet: its area
     * shows it from here.
     */
    fun openPaymentMethods(showAddCard: Boolean, fromPayForFuel: Boolean, fromRewards: Boolean) {
    }

    /** The transaction history, through the app navigator that the main screen's own link handler uses. */
    fun openTransactionHistory() {
        AppNavigator.getInstance().openTransactionHistory()
    }
}
