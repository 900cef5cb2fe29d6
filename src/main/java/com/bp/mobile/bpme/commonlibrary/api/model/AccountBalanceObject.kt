package com.bp.mobile.bpme.commonlibrary.api.model

/**
 * Object for account balance.
 */
data class AccountBalanceObject (
        var cardUri:String? = "",
        var AccountBalance:Double? = 0.0,
        var availableCredit:Double? =0.0,
        var balanceAsOfDate:Long? = 0,
        var balanceErrorCode:Int? = 0,
        var balanceErrorMessage:String? = ""
)
