/*
 * Wraps an InvokeAdditionalProcessResponse and exposes named accessors for pre-authorization
 * results. Each getter passes one fixed uppercase key, such as TRANSACTION_ID or ECI_FLAG, to
 * getAdditionalInfo on the wrapped response and returns its String result unchanged. Key lookup,
 * and any handling of an absent key, stays in that method. The getters keep no state of their own
 * and can be called in any order.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class PreAuthorizeResponse(
    val invokeAdditionalProcessResponse: InvokeAdditionalProcessResponse
) {
    fun getTransactionId(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("TRANSACTION_ID")
    }

    fun getPayload(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("PAYLOAD")
    }

    fun getTreeDSVersion(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("THREE_DS_VERSION")
    }

    fun getAcsUrl(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("ACS_URL")
    }

    fun getEnrolled(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("ENROLLED")
    }

    fun getSignatureVerification(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("SIGNATURE_VERIFICATION")
    }

    fun getCavv(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("CAVV")
    }

    /**
     * Uses the THREE_DS_SERVER_TRANSACTION_ID key, which is separate from the TRANSACTION_ID key
     * read by getTransactionId.
     */
    fun getThreeDSTransactionId(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("THREE_DS_SERVER_TRANSACTION_ID")
    }

    fun getEciFlag(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("ECI_FLAG")
    }

    fun getXid(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("XID")
    }

    fun getParesStatus(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("PARES_STATUS")
    }

    fun getStatusReason(): String {
        return invokeAdditionalProcessResponse.getAdditionalInfo("STATUS_REASON")
    }
}
