package com.bp.mobile.bpme.mbasslibrary.model.transactions

/** The answers of a pump's unlocking (J29/J30); Payload.MobileFuelTransaction carries the transaction. Their fields join with pay for fuel. */
class UnlockingPumpResponse {
    /** The mobile fuel transaction started (POST v1/mobile-fuel-transactions). */
    class MobileFuelTransactionResponse
}
