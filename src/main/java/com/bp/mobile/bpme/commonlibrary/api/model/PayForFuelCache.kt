package com.bp.mobile.bpme.commonlibrary.api.model

/**
 * Process-wide mutable state: values persist across screens until they are overwritten.
 */
object PayForFuelCache {
    var stationTitle: String? = null
    var stationAddress: String? = null
    var stationFullAddress = ""
    var isSiteOnline: Boolean = false
    var isAmocoFuelBrand: Boolean = false
    var mobileEnabled: Boolean = false
    var loyaltyEnabled: Boolean = false
    var isFromGoogleAssistant: Boolean = false
    var pumpNumberFromAssistant: String = ""
    var isAssistantFlowStarted: Boolean = false
    var pffShortcutStartTime: String = ""
    var externalId: String? = null

    /**
     * Resets only the four assistant fields; station and flag fields keep their values.
     */
    fun clearAssistantCache(){
        isFromGoogleAssistant = false
        pumpNumberFromAssistant = ""
        isAssistantFlowStarted = false
        pffShortcutStartTime = ""
    }

    /** The cache itself, for callers that reach it by its Java-style name. */
    fun getInstance() = this

    /** What a failed transaction's analytics event carries: the station and its site id. */
    fun getTransactionInfo(): Map<String, String> =
        mapOf("station" to (stationTitle ?: ""), "site" to (externalId ?: ""))
}
