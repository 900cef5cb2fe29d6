package app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.TextView
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.PaymentBinderService

import o.TransactionSession

/**
 * The unlocking-pump screen's presenter: binds the transaction service (o/PaymentBinderService) and waits for the
 * pump to be activated for the transaction; then the pump-unlocked screen follows. A cancelled pump or a transaction
 * that cannot be read ends here.
 */
class DefaultUnlockingPumpPresenter(private val context: Context, private val screen: UnlockingPumpView) :
    BasePresenterImpl<UnlockingPumpView>(), UnlockingPumpPresenter {

    private var service: PaymentBinderService? = null
    private var bound = false
    private var done = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val connected = (binder as PaymentBinderService.LocalBinder).service
            service = connected
            connected.context = context
            awaitPump(connected)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    override fun onViewReady() {
        screen.showUnlockingPumpText()
        screen.startTimer()
        if (!bound) {
            bound = context.bindService(Intent(context, PaymentBinderService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun awaitPump(connected: PaymentBinderService) {
        subscription.add(connected.pollForEvent(TransactionSession.getTransactionId(), ExternalEventType.FUEL_PUMP_ACTIVATED)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                when (result) {
                    is Payload.GetTransactionEvents -> {
                        val metadata = result.response.retrieveMobileTransactionMetadataRequest
                        if (metadata == null || metadata.isEventTriggered(ExternalEventType.FUEL_CANCELED)) {
                            finish()
                            screen.showFailureDialog(UNLOCK_FAILED, "We are sorry!")
                        } else if (metadata.isEventTriggered(ExternalEventType.FUEL_PUMP_ACTIVATED)) {
                            showPumpUnlocked()
                        }
                    }
                    is ResponseError.HttpError -> {
                        finish()
                        screen.showTransactionFailure()
                    }
                }
            }, {
                finish()
                screen.showTransactionFailure()
            }))
    }

    private fun finish() {
        done = true
        screen.stopTimer()
        detachView()
    }

    /** The pump-unlocked screen now, or once the screen is back in front. */
    private fun showPumpUnlocked() {
        finish()
        if (screen.isHostActive()) {
            screen.openFragment(PumpUnlockedFragment.newInstance(), TransitionType.SLIDE_RIGHT)
        } else {
            screen.showPumpUnlockedOnResume()
        }
    }

    override fun bindItems() {
        // No rewards are applied to this transaction's payment: the rewards animation stays hidden.
    }

    override fun bindState() {
        if (!done) screen.showUnlockingPumpText()
    }

    override fun bindText(text: TextView) {
        text.text = "Get ready to fuel at pump ${TransactionSession.pumpNumber}."
    }

    override fun onTick(millisUntilFinished: Long) {
        // The countdown shows nothing itself; onFinish acts when it runs out.
    }

    /** A minute without the pump: go back, or go on without waiting. */
    override fun onFinish() {
        if (!done) screen.showChoiceDialog(STILL_WAITING, "Still unlocking")
    }

    /** Go on without waiting for the pump. */
    override fun skip() = showPumpUnlocked()

    override fun openFaqs(url: String) = screen.openUri(url)

    override fun detachView() {
        subscription.clear()
        if (bound) {
            context.unbindService(connection)
            bound = false
        }
        service = null
    }

    override fun clearSubscriptions() = subscription.clear()

    private companion object {
        const val UNLOCK_FAILED = "Sorry, we can't seem to unlock your pump. Please ensure that you've unlocked the right pump. No payment has been taken."
        const val STILL_WAITING = "Your pump is taking longer than usual to unlock. Go back, or skip ahead and start fuelling once it unlocks."
    }
}
