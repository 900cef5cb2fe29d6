package com.bp.mobile.bpme.mbaas.model

import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus

// The payments library's results and event names as the pay-for-fuel service names them.

/** Any answer of the payments library (a [Result]; the service's checks take the ones they know). */
typealias MbaasResult = Any
typealias ExternalEventType = com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType
typealias TransactionStatusType = TransactionStatus

/** A successful answer: the transaction's metadata and events. */
object MbaasSuccess {
    typealias TransactionMetadata = Payload.GetTransactionEvents
}

/** A refused answer. */
object MbaasFailure {
    typealias HttpError = ResponseError.HttpError
}
