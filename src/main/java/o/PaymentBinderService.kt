package o

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * The bound pay-for-fuel transaction service (TransactionBackgroundService) that the pump-unlock and
 * transaction-complete presenters bind in this process.
 */
class PaymentBinderService : TransactionEventsService() {
    /** Hands clients bound in this process the service itself. */
    inner class LocalBinder : Binder() {
        val service: PaymentBinderService
            get() = this@PaymentBinderService
    }

    private val localBinder = LocalBinder()

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return localBinder
    }

    /** The attempts of the current poll (the service's retry count). */
    var pollCount: Int
        get() = retryCount
        set(value) {
            retryCount = value
        }

    /** The context that the service's analytics report with. */
    fun setCallbackReceiver(context: Context) {
        this.context = context
    }
}
