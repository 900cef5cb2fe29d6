package com.bp.mobile.bpme.mbasslibrary.model

/** A mobile fuel transaction's state (app/TransactionStatusAdapter.java reads and writes these). */
enum class TransactionStatus {
    OPEN,
    CLOSED,
    FAILED
}
