/*
 * Card balance snapshot keyed by cardUri, where the amounts, the as-of timestamp and the error
 * code and message are all kept as Strings.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class AccountBalance (
	val cardUri : String,//" : "dsa632167nasdg726515djhv",
	val availableBalance : String,//" : "11000",
	val availableCredit : String,//" : "126",
	val balanceAsOfDate : String,//" : "2015-10-13T19:31:45.717+0000",
	val balanceErrorCode : String,//" : "0",
	val balanceErrorMessage : String//" : "SUCCESS"
)
