/*
 * Abstract contract exposing a transaction's id and its outcome, one of four statuses.
 */
package app

abstract class TransactionSource {
    enum class Status {
        OK,

        TRANSIENT_ERROR,

        FATAL_ERROR,

        INVALID_PAYLOAD
    }

    abstract fun transactionId(): Long

    abstract fun status(): Status
}
