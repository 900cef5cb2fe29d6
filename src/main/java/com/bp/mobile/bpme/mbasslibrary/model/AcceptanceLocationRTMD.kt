/*
 * Immutable record of a location's name, store code and postal address.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AcceptanceLocationRTMD (
	val address1 : String,
	val city : String,
	val name : String,
	val storeCode : String,
	val zipCode : String
)
