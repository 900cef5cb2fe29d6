package com.bp.mobile.bpme.mbasslibrary.model.transactions

import com.bp.mobile.bpme.mbasslibrary.model.Status
import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus

/** The answers of a pump's unlocking; Payload.MobileFuelTransaction carries the transaction. Their fields join with pay for fuel. */
class UnlockingPumpResponse {
    /**
     * The mobile fuel transaction started (POST v1/mobile-fuel-transactions): its id (the events' paydiantReferenceId),
     * state, the pump unlocked and the amount pre-authorised.
     */
    class MobileFuelTransactionResponse(
        val paydiantReferenceId: String = "",
        val transactionStatus: TransactionStatus? = null,
        val status: Status? = null,
        val pumpNumber: String = "",
        val acceptanceLocationExternalId: String = "",
        val preAuthAmount: Double = 0.0,
        val currencyCode: String = ""
    )
}
