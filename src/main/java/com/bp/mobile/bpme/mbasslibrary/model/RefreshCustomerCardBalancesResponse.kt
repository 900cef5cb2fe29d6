/*
 * Groups a message header, a status, untyped configuration details and account balances; no field
 * may be null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class RefreshCustomerCardBalancesResponse(
    val messageHeader: MessageHeader,
    val status: StatusResponse,
    val configurationDetails: List<Any>,
    val accountBalances: List<AccountBalance>
)
