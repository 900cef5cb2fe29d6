package o

import app.AppNavigator

/** Opens the wallet screens. */
class WalletNavigator {

    /**
     * The payment-methods list (o/PaymentMethodFragment.java's PaymentMethodScreen) above the current screen; with
     * [showAddCard] the card entry opens over it.
     */
    fun openPaymentMethods(showAddCard: Boolean, fromPayForFuel: Boolean, fromRewards: Boolean) {
        PaymentMethodFragment.navigateTo(PaymentMethodFragment.newInstance(true, fromRewards, false, fromPayForFuel))
        if (showAddCard) AddPaymentNavigator.addCard()?.let { PaymentMethodFragment.navigateTo(it) }
    }

    /** The transaction history, through the app navigator that the main screen's own link handler uses. */
    fun openTransactionHistory() {
        AppNavigator.getInstance().openTransactionHistory()
    }
}
