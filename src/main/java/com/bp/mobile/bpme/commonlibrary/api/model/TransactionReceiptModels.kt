package com.bp.mobile.bpme.commonlibrary.api.model

/*
 * The mobile fuel transaction as the transaction-complete receipt reads it (o/TransactionResponse.kt's parts; TransactionDetail.java and PaymentResult.java beside it): the
 * payments server's answer to GET v1/mobile-fuel-transactions/{id}/events, field for field (Gson reads them by name).
 */

/** Whose transaction it is. */
data class MetaData(var customerUri: String? = null)

/** Where the transaction took place. */
data class TransactionMetaData(var acceptanceLocation: TransactionLocation? = null)

/** The site's name and code. */
data class TransactionLocation(var name: String? = null, var storeCode: String? = null)

/** What the transaction came to in all. */
data class TransactionAmountSummary(var totalAmountPaid: Double = 0.0)

/** A payment instrument's tender: its account type and network. */
data class TenderType(
    var accountTypeUri: String? = null,
    var networkTypeName: String? = null,
    var networkTypeUri: String? = null
)
