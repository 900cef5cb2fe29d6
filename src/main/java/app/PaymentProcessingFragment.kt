package app

import androidx.fragment.app.Fragment
import o.TransactionSession

/**
 * The step after the payment details (PaymentDetailsFragment.showNextScreen): the unlock step, which follows the
 * fuel transaction that paying created. It is handed the transaction (o.TransactionSession: id, site, amount, account
 * type, pump) and its screen is UnlockingPumpFragment.newInstance().
 */
object PaymentProcessingFragment {
    @JvmStatic
    fun newInstance(): Fragment {
        TransactionSession.setTransactionId(PayForFuelSession.getTransactionId())
        TransactionSession.setSiteName(PayForFuelSession.getSiteName())
        TransactionSession.pumpNumber = PayForFuelSession.getPumpNumber()
        TransactionSession.amount = PayForFuelSession.getFuelAmount().toDoubleOrNull() ?: 0.0
        TransactionSession.accountType = PayForFuelSession.getPaymentAccountType()
        return UnlockingPumpFragment.newInstance()
    }
}
