package o

import android.content.Context

/**
 * The pump-unlocked screen's presenter: PumpUnlockPresenter (binds the transaction service, waits for the pump's
 * fuelling to start and end, times out) under the names the screen calls.
 */
class DefaultPumpUnlockPresenter(context: Context, view: PumpUnlockView) :
    PumpUnlockPresenter(context, view, TransactionPrefs, object : EmailRepository {}), PumpUnlockedPresenter {

    override fun onViewReady() = onStart()

    /** Back on screen after the fuelling finished while it was away: move on now. */
    override fun resume() = handleFailure()

    /** The user stops: no more waiting for the pump, the failure screen. */
    override fun requestHalt() {
        cancel()
        unbind()
        onFailure()
    }

    override fun release() {
        cancel()
        destroy()
    }
}

/** The paid amount as the transaction session holds it. */
object TransactionPrefs : SharedPrefConstants {
    override fun getAmount(): Double = TransactionSession.amount
    override fun getAccountType(): String = TransactionSession.accountType
    override fun getAmountLabel(): String = "Amount"
    override fun formatAmount(amount: Double): String = String.format(java.util.Locale.US, "$%.2f", amount)
}
