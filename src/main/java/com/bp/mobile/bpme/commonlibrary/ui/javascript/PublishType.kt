package com.bp.mobile.bpme.commonlibrary.ui.javascript

/**
 * Define all events which will be called via the Webbrowser
 */
sealed class PublishType(val publishString: String) {

    /**
     * This will return the basePage State
     */
    data class IsBasePage(val isBasePage: Boolean) : PublishType("bpme.publish.isBasePage($isBasePage);")

    /**
     * This will return the jwt String you have inputted
     */
    data class JWT(val idToken: String) : PublishType("bpme.publish.responseJwt('$idToken');")

    /**
     * This will return the formatted device info from the host app
     */
    data class BPMeDeviceInfo(val formattedDeviceInfo: String) : PublishType("bpme.publish.deviceInfo($formattedDeviceInfo);")

    /**
     * This will return the result of a Pricematch User Consent result from the host app
     */
    data class PriceMatchUserConsent(val accepted: Boolean) : PublishType("bpme.publish.notifySetUserConsentsResultFromHostApp($accepted);")

    /**
     * This will return the result of a Pricematch User Consent result from the host app together with an error.
     * The error is escaped so it stays inside the quoted javascript string.
     */
    data class PriceMatchUserConsentError(val accepted: Boolean, val error: String) : PublishType("bpme.publish.notifySetUserConsentsResultFromHostApp($accepted, '${error.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")}');")

    /**
     * This will return the result of a "bpme.publish.lastFuelFlowDetails" event from the host app
     */
    data class ChatBotLastFuelFlowDetails(val lastFuelFlowDetails: String) : PublishType("bpme.publish.lastFuelFlowDetails($lastFuelFlowDetails)")
}
