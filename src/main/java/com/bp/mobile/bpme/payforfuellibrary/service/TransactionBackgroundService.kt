/*
 * Polls the payment backend for a transaction's events or status on a fixed delay and hands back
 * only the result that ends the wait. A component binds, gets the instance through LocalBinder and
 * calls one of the poll methods; each call resets retryCount, which the retryUntil, takeUntil and
 * filter stages of that stream read or bump, so two polls running on one instance share one count.
 * The context field must be set before an HTTP error can push the count past the limit, since the
 * analytics call reads it. Creation registers for connectivity changes, which are only logged, and
 * destruction unregisters, resets the count and disposes the composite.
 */
package com.bp.mobile.bpme.payforfuellibrary.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.utils.Logger
import com.bp.mobile.bpme.commonlibrary.utils.analytics.manager.AnalyticsManager
import com.bp.mobile.bpme.mbaas.MbaasRepository
import com.bp.mobile.bpme.mbaas.model.ExternalEventType
import com.bp.mobile.bpme.mbaas.model.MbaasFailure
import com.bp.mobile.bpme.mbaas.model.MbaasResult
import com.bp.mobile.bpme.mbaas.model.MbaasSuccess
import com.bp.mobile.bpme.mbaas.model.TransactionStatusType
import com.bp.mobile.bpme.payforfuellibrary.cache.PayForFuelCache
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

open class TransactionBackgroundService : Service(), ConnectivityReceiver.ConnectivityListener {
    companion object {
        private val TAG = TransactionBackgroundService::class.java.name

        /**
         * Gap in milliseconds between one completed request and the next; the shorter 2000 ms
         * value is used when the pump-activated event is awaited and for every status poll.
         */
        const val POLLING_DELAY: Long = 2500
        const val POLLING_DELAY_ACTIVATED: Long = 2000
        /**
         * Errors are tolerated while retryCount stays at 3 or below; the fourth counted failure
         * makes it 4, which exceeds this limit.
         */
        const val MAX_RETRIES: Int = 3
    }

    inner class LocalBinder : Binder() {
        internal val service: TransactionBackgroundService
            get() = this@TransactionBackgroundService
    }

    private var binder = LocalBinder()
    private val disposables = CompositeDisposable()
    lateinit var context: Context
    /**
     * Only read by onConnectivityChanged; cleared for good in onDestroy.
     */
    private var isRetrying = true
    /**
     * Shared by every stream built by this instance and reset at the start of each poll call.
     */
    var retryCount = 0

    override fun onCreate() {
        super.onCreate()
        Logger.debug(TAG, "SERVICE CREATED")
        ConnectivityReceiver.getInstance().register(TAG, this)
    }

    override fun onBind(intent: Intent): IBinder? {
        Logger.debug(TAG, "SERVICE BOUND")
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRetrying()
        ConnectivityReceiver.getInstance().unregister(TAG)
        Logger.debug(TAG, "SERVICE STOPPED")
        disposables.dispose()
    }

    override fun onConnectivityChanged(isOnline: Boolean) {
        if (isRetrying && isOnline) {
            Logger.info(TAG, "Network connection online, retrying previous request")
        }
    }

    private fun stopRetrying() {
        isRetrying = false
        resetRetryCount()
    }

    /**
     * Example: awaiting FUEL_PUMP_ACTIVATED together with any other event gives 2000 ms; a list
     * without it, including an empty one, gives 2500 ms.
     */
    private fun getPollDelay(externalEventsToPoll: List<ExternalEventType>): Long {
        return if (externalEventsToPoll.contains(ExternalEventType.FUEL_PUMP_ACTIVATED)) {
            POLLING_DELAY_ACTIVATED
        } else {
            POLLING_DELAY
        }
    }

    // Reports the failing status code once the retry limit has been exceeded
    private fun cacheStatusCode(statusCode: Int): Boolean {
        // Tracks the error with the code as a string and the cached transaction info only past the
        // limit; context must already be set or the lateinit read throws.
        if (isRetryLimitReached()) {
            AnalyticsManager.getInstance().trackTransactionError(context, statusCode.toString(), PayForFuelCache.getInstance().getTransactionInfo())
        }
        return isRetryLimitReached()
    }

    private fun isRetryLimitReached(): Boolean {
        return retryCount > MAX_RETRIES
    }

    private fun resetRetryCount() {
        retryCount = 0
    }

    fun pollForEvent(paydiantReferenceId: String, externalEventType: ExternalEventType): Observable<MbaasResult> {
        return pollForEvents(paydiantReferenceId, listOf(externalEventType))
    }

    // Polls until one of the awaited events or a cancellation arrives, or the retry limit is exceeded
    fun pollForEvents(paydiantReferenceId: String, externalEventsToPoll: List<ExternalEventType>): Observable<MbaasResult> {
        resetRetryCount()
        // repeatWhen resubscribes to getEvents each time it completes, after this delay, so
        // requests never overlap and the delay is measured from the end of the previous response.
        val poller = Function<Observable<Any>, ObservableSource<*>> { it
            .delay(getPollDelay(externalEventsToPoll), TimeUnit.MILLISECONDS)
        }

        return MbaasRepository.getEvents(paydiantReferenceId)
                .repeatWhen(poller)
                .retryUntil(BooleanSupplier {
                    retryCount++
                    isRetryLimitReached()
                })
                .takeUntil(Predicate predicate@ {
                    var isTransactionFinished = false

                    when (it) {
                        is MbaasSuccess.TransactionMetadata -> {
                            if (it.response.retrieveMobileTransactionMetadataRequest?.externalEvents != null) {
                                val externalEvents = it.response.retrieveMobileTransactionMetadataRequest!!.externalEvents
                                if (externalEvents != null && externalEvents.isNotEmpty()) {
                                    val eventsTriggered = it.response.retrieveMobileTransactionMetadataRequest!!
                                        .getExternalEventTypes(externalEvents)
                                    isTransactionFinished = eventsTriggered.contains(ExternalEventType.FUEL_CANCELED)
                                            || externalEventsToPoll.any(eventsTriggered::contains)
                                }
                            }
                        }

                        is MbaasFailure.HttpError -> {
                            // This stage runs before filter for the same item, so it sees the
                            // count from before filter's increment for this error.
                            isTransactionFinished = isRetryLimitReached()
                        }
                    }
                    return@predicate isTransactionFinished
                })
                .filter(Predicate predicate@ {
                    var isTransactionFinished = false

                    when (it) {
                        is MbaasSuccess.TransactionMetadata -> {
                            if (it.response.retrieveMobileTransactionMetadataRequest?.externalEvents != null) {
                                val externalEvents = it.response.retrieveMobileTransactionMetadataRequest!!.externalEvents
                                if (externalEvents != null && externalEvents.isNotEmpty()) {
                                    val eventsTriggered = it.response.retrieveMobileTransactionMetadataRequest!!
                                        .getExternalEventTypes(externalEvents)
                                    isTransactionFinished = eventsTriggered.contains(ExternalEventType.FUEL_CANCELED)
                                            || externalEventsToPoll.any(eventsTriggered::contains)
                                }
                            }
                        }

                        is MbaasFailure.HttpError -> {
                            // Each HTTP error item counts toward the same limit as thrown errors;
                            // once the count passes it, the item is reported to analytics and
                            // passed on.
                            retryCount++
                            isTransactionFinished = cacheStatusCode(it.code)
                        }
                    }

                    return@predicate isTransactionFinished
                })
    }

    // Polls until the transaction reaches the given status with a successful payment, fails, or the retry limit is exceeded
    fun pollForTransactionStatus(paydiantReferenceId: String, transactionStatusType: TransactionStatusType): Observable<MbaasResult> {
        resetRetryCount()
        // Unlike pollForEvents, the delay is always 2000 ms and the end condition looks at
        // transaction status rather than events.
        return MbaasRepository.getEvents(paydiantReferenceId)
                .repeatWhen(Function<Observable<Any>, ObservableSource<*>> { it.delay(POLLING_DELAY_ACTIVATED, TimeUnit.MILLISECONDS) })
                .retryUntil(BooleanSupplier {
                    retryCount++
                    retryCount > MAX_RETRIES
                })
                .takeUntil(Predicate predicate@ {
                    var isTransactionCompleted = false
                    when (it) {
                        is MbaasSuccess.TransactionMetadata -> {
                            val status = it.response.retrieveMobileTransactionMetadataRequest?.transactionStatus
                            val paymentStatusCode = it.response.retrieveMobileTransactionMetadataRequest
                                    ?.transactionDetail
                                    ?.currentPaymentResult
                                    ?.paymentStatusCode

                            if (status != null) {
                                // Example: a status equal to the requested type with
                                // paymentStatusCode 200 ends polling, the same status with code
                                // null or 402 keeps polling, and FAILED ends it whatever the code;
                                // a null status keeps polling.
                                isTransactionCompleted = (status == transactionStatusType
                                        && paymentStatusCode != null
                                        && paymentStatusCode == 200)
                                        || status == TransactionStatusType.FAILED
                            }
                        }

                        is MbaasFailure.HttpError -> {
                            // HTTP error items do not change retryCount in this method, so they
                            // end the stream only once thrown errors have already pushed the count
                            // past the limit.
                            isTransactionCompleted = retryCount > MAX_RETRIES
                        }
                    }
                    return@predicate isTransactionCompleted
                })
                .filter(Predicate predicate@ {
                    var isTransactionCompleted = false
                    when (it) {
                        is MbaasSuccess.TransactionMetadata -> {
                            val status = it.response.retrieveMobileTransactionMetadataRequest?.transactionStatus
                            val paymentStatusCode = it.response.retrieveMobileTransactionMetadataRequest
                                    ?.transactionDetail
                                    ?.currentPaymentResult
                                    ?.paymentStatusCode

                            if (status != null) {
                                isTransactionCompleted = (status == transactionStatusType
                                        && paymentStatusCode != null
                                        && paymentStatusCode == 200)
                                        || status == TransactionStatusType.FAILED
                            }
                        }

                        is MbaasFailure.HttpError -> {
                            isTransactionCompleted = retryCount > MAX_RETRIES
                        }
                    }
                    return@predicate isTransactionCompleted
                })
    }
}
