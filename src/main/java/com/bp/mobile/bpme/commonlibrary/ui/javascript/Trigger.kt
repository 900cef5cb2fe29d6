package com.bp.mobile.bpme.commonlibrary.ui.javascript

/**
 * Define all events which will be called via the Webbrowser
 */
data class Trigger (

    var action: String,

    var payload: Any

){

    /**
     * Action names that Trigger.action is matched against. They must equal the strings the web
     * page sends, so renaming one breaks that event.
     */
    companion object {

        /**
         * Only a sample action name; no event above uses it.
         */
        const val example = "bpme.example"

        // This will store the action when you want to capture if navigating within the page or exiting the base page
        const val webNavigation = "bpme.navigation"

        // This will check if the current page is the base page
        const val isBasePage = "bpme.isBasePage"

        // This will store the action when you want to capture the JWT Request trigger
        const val jwt = "bpme.jwt.request"

        // This will copy the text to clipboard
        const val copyToClipboard = "bpme.copyToClipboard"

        // This will store the action when you want to capture the Share Referral Code
        const val shareReferralCode = "bpme.share"

        // This will store the event triggered by the request to get the device details
        const val bpMeDeviceRequest = "bpme.deviceInfo.request"

        // This will store the event triggered by the request to get the user consent
        const val userConsentRequest = "bpme.consent"

        // This will store the event which triggers bpme to log a micro site event
        const val bpmeLogMicroSiteEvent = "bpme.logEvent"

        // This will store the event triggered by the request to get the details of the last fuel flow
        const val chatLastFuelFlowDetailsRequest = "bpme.lastFuelFlowDetails.request"
    }
}
