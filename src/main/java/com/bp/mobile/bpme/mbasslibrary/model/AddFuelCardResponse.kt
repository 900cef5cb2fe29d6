package com.bp.mobile.bpme.mbasslibrary.model

/**
 * The wallet's answer to an added fuel card (PaymentApiCalls.addFuelCard); Payload.FuelCardAdded carries it: the
 * enrollment the card started, complete (status 100) once the card is in the wallet.
 */
class AddFuelCardResponse {
    var startPaymentAccountEnrollmentResponse: StartPaymentAccountEnrollmentResponse? = null

    fun isSuccessCodeValid(): Boolean =
        startPaymentAccountEnrollmentResponse?.isSuccessCodeInAvailableArray(SUCCESS_CODE_STATUS) ?: false

    companion object {
        private val SUCCESS_CODE_STATUS = arrayOf("100")
    }
}
