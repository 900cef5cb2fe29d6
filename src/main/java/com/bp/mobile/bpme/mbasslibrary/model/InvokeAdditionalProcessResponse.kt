/*
 * Bundles an additional-process response's header, status, tenant and process info, with a lookup
 * by key.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class InvokeAdditionalProcessResponse(
    val messageHeader: MessageHeader,
    val status: Status,
    val tenant: Tenant,
    val additionalProcessInfo: AdditionalProcessInfo
) {
    fun getAdditionalInfo(key: String): String {
        additionalProcessInfo.additionalInformation.forEach {
            // The first matching key wins; if no key matches, an empty string is returned.
            if (it.key == key) return it.value
        }
        return ""
    }
}
