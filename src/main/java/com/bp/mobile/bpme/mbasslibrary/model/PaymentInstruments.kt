/*
 * Holds an instrument's account, account type and network URIs plus optional key-value extras, and
 * converts them into the common library's PaymentInstrumentsDetails, copying each field and
 * rebuilding the extras list.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails

data class PaymentInstruments(
        var accountUri: String = "",
        var paymentAccountTypeUri: String? = null,
        var paymentNetworkTypeUri: String = "",
        var additionalData: List<AdditionalData>? = null
) {
    fun mapToPaymentInstrumentsDetails(): PaymentInstrumentsDetails {
        val result = PaymentInstrumentsDetails()
        result.accountUri = this.accountUri
        result.paymentAccountTypeUri = this.paymentAccountTypeUri
        result.paymentNetworkTypeUri = this.paymentNetworkTypeUri
        // Each local AdditionalData is rebuilt as a common-library AdditionalData from its key and
        // value, in the same order.
        val additionalData = ArrayList<com.bp.mobile.bpme.commonlibrary.api.model.AdditionalData>()
        this.additionalData?.forEach {
            additionalData.add(com.bp.mobile.bpme.commonlibrary.api.model.AdditionalData(it.key, it.value))
        }
        // A null source list leaves result.additionalData at its default, while an empty list
        // still assigns an empty ArrayList.
        if(this.additionalData != null){
            result.additionalData = additionalData
        }
        return result
    }
}
