package app

/**
 * The step after the payment details (PaymentDetailsFragment.showNextScreen): the unlock step (J30), which follows the
 * fuel transaction that paying created. It is handed the transaction (o.TransactionSession: id, site, amount, account
 * type, pump) and its screen is UnlockingPumpFragment.newInstance(); both are found by name, so that the payment step
 * builds before the unlock step joins it.
 */
object PaymentProcessingFragment {
    @JvmStatic
    fun newInstance(): Any {
        val session = Class.forName("o.TransactionSession")
        session.getMethod("setTransactionId", String::class.java).invoke(null, PayForFuelSession.getTransactionId())
        session.getMethod("setSiteName", String::class.java).invoke(null, PayForFuelSession.getSiteName())
        session.getMethod("setPumpNumber", String::class.java).invoke(null, PayForFuelSession.getPumpNumber())
        val amount = PayForFuelSession.getFuelAmount()
        session.getMethod("setAmount", Double::class.javaPrimitiveType).invoke(null, amount.toDoubleOrNull() ?: 0.0)
        session.getMethod("setAccountType", String::class.java).invoke(null, PayForFuelSession.getPaymentAccountType())
        val screen = Class.forName("app.UnlockingPumpFragment")
        val factory = screen.getField("Companion").get(null)
        return factory.javaClass.getMethod("newInstance").invoke(factory)!!
    }
}
