package o

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType
import com.bp.mobile.bpme.mbaas.model.MbaasResult
import com.bp.mobile.bpme.payforfuellibrary.service.TransactionBackgroundService
import io.reactivex.Observable

/** The pay-for-fuel transaction service as the pump-unlock screen reads it: the transaction's events. */
open class TransactionEventsService : TransactionBackgroundService() {
    /** Polls the transaction's events until one of [events] (or a cancellation) arrives. */
    fun observeEvents(transactionId: String, events: List<@JvmWildcard ExternalEventType>): Observable<MbaasResult> =
        pollForEvents(transactionId, events)
}
