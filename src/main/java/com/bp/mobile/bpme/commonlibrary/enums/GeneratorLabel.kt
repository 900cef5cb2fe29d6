package com.bp.mobile.bpme.commonlibrary.enums

/** Which screen a transaction's generated views are for (the receipt, the transaction's summary). */
enum class GeneratorLabel {
    RECEIPT_DETAILS,
    TRANSACTION_SUMMARY
}
