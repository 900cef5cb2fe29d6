/*
 * Wraps one required RefreshCustomerCardBalancesResponse as the whole content of a balance
 * response.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class PaymentAccountBalanceResponse(val refreshCustomerCardBalancesResponse: RefreshCustomerCardBalancesResponse)
