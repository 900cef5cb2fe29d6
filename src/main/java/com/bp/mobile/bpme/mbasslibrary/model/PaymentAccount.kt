/*
 * Holds one payment account reference as an optional uri, null by default.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class PaymentAccount(val uri: String? = null)
