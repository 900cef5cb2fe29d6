/*
 * Holds an acceptance location's URI together with its currency code.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AcceptanceLocation (
	val uri : String,
	val currencyCode : String
)
