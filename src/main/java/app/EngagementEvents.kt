/*
 * Turns each EventReporter callback into one analytics event: the method builds a string-to-string
 * attribute map and passes it, with an event name, to EngagementTracker.track. Most callbacks read
 * the current user id from SessionInfo when they run. Several failure callbacks instead take a
 * userId argument and put "N/A" in its place when it is empty. Most maps go through
 * EventParams.wrap before tracking, though a few are passed as the raw HashMap and the poll
 * failure uses EventParams.of. The class keeps no state, so a map lives only for the call that
 * builds it, and callbacks can run in any order.
 */
package app

import android.content.Context

import java.text.DateFormat
import java.util.Date

/**
 * Each method fixes its event name as a literal, except onEvent and onNamedEvent, which use the
 * name given by the caller. Attribute keys are lower snake case, apart from the ERROR key in the
 * discovery failures.
 */
internal class EngagementEvents : EventReporter {
    override fun onRtmdDiscoverySuccess(context: Context, location: String) {
        // This map is handed to track as it is, without EventParams.wrap, as are the two discovery
        // failure maps and the place-details success map further down.
        val map = HashMap<String, String>()
        map["location"] = location
        // The id is read from SessionInfo on every call, so a change of session shows up in the
        // next event without any refresh here.
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("RtmdDiscoverySuccess", map)
    }

    override fun onRtmdDiscoveryFailed(context: Context, error: String, location: String) {
        val map = HashMap<String, String>()
        map["location"] = location
        // The value is built as one line of text. With error "timeout" and a stored user_id of
        // "42" it reads "TIME:<date-time>, ERR:timeout, USER-ID:42". getDateTimeInstance uses the
        // device's default locale and time zone, so the date text differs between devices. If
        // PreferenceStore.read returns null, Kotlin string concatenation writes the text "null".
        map["ERROR"] = "TIME" +
                ":" +
                DateFormat.getDateTimeInstance().format(Date()) +
                ", " +
                "ERR" +
                ":" +
                error +
                ", " +
                "USER-ID" +
                ":" +
                PreferenceStore.read(context, "user_id")
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("RtmdDiscoveryFailed", map)
    }

    override fun onRtmdDiscoveryFetchPumpsFailed(context: Context, location: String) {
        val map = HashMap<String, String>()
        map["location"] = location
        // The layout matches the discovery failure above, but the fixed marker NoPumpsAvailable
        // replaces the "ERR:<error>" part and has no colon. For example: "TIME:<date-time>,
        // NoPumpsAvailable, USER-ID:42".
        map["ERROR"] = "TIME" +
                ":" +
                DateFormat.getDateTimeInstance().format(Date()) +
                ", " +
                "NoPumpsAvailable" +
                ", " +
                "USER-ID" +
                ":" +
                PreferenceStore.read(context, "user_id")
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("RtmdDiscoveryFetchPumpsFailed", map)
    }

    override fun onRegistrationSuccess(context: Context, userId: String) {
        val map = HashMap<String, String?>()
        // The user id comes from the caller, not from SessionInfo. An empty id becomes "N/A", so
        // "" is sent as "N/A" and "u1" is sent as "u1".
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        EngagementTracker.track("BpmeRegistrationSuccess", EventParams.wrap(map))
    }

    override fun onRegistrationFailed(context: Context, timestamp: String, errorCode: String) {
        val map = HashMap<String, String>()
        // The timestamp and error code are stored exactly as given, with no "N/A" fallback, so an
        // empty string is sent empty.
        map["timestamp"] = timestamp
        map["error_code"] = errorCode
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("BpmeRegistrationFailed", EventParams.wrap(map))
    }

    override fun onAddFuelCardSuccess(context: Context) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("AddFuelCardSuccess", EventParams.wrap(map))
    }

    override fun onAddFuelCardFailed(
        context: Context,
        userId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val map = HashMap<String, String?>()
        // The same empty-to-"N/A" rule as in onRegistrationSuccess is applied to the caller's id.
        // The error code and timestamp pass through unchanged.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["error_code"] = errorCode
        map["timestamp"] = timestamp
        EngagementTracker.track("AddFuelCardFailed", EventParams.wrap(map))
    }

    override fun onEnableLocationServices(context: Context) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("EnableLocationServices", EventParams.wrap(map))
    }

    override fun onAddPaymentCardSuccess(context: Context, cardIssuer: String) {
        val map = HashMap<String, String>()
        // The issuer text is recorded as given. Only the user id is looked up here.
        map["card_issuer"] = cardIssuer
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("AddPaymentCardSuccess", EventParams.wrap(map))
    }

    override fun onAddPaymentCardFailed(
        context: Context,
        cardIssuer: String,
        userId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val map = HashMap<String, String?>()
        map["card_issuer"] = cardIssuer
        // Unlike onAddPaymentCardSuccess, this failure path uses the caller's id, with "N/A" for
        // an empty one, instead of asking SessionInfo.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        map["error_code"] = errorCode
        EngagementTracker.track("AddPaymentCardFailed", EventParams.wrap(map))
    }

    override fun onFirstTimeLoginSuccess(context: Context, userId: String) {
        val map = HashMap<String, String?>()
        // First-time login reports the id the caller passes in, with "N/A" when it is empty.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        EngagementTracker.track("FirstTimeLoginSuccess", EventParams.wrap(map))
    }

    override fun onGooglePlacesFinderSuccess(context: Context, totalNumber: String) {
        val map = HashMap<String, String>()
        // The count arrives as a String and is forwarded without parsing, so no numeric check
        // happens here.
        map["total_number"] = totalNumber
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("GooglePlacesFinderSuccess", EventParams.wrap(map))
    }

    override fun onGooglePlacesFinderFailed(context: Context, userId: String, timestamp: String) {
        val map = HashMap<String, String?>()
        // The caller's id is used with the "N/A" fallback. The timestamp is the only other
        // attribute, so this event carries no error code.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        EngagementTracker.track("GooglePlacesFinderFailed", EventParams.wrap(map))
    }

    override fun onGooglePlacesFinderNoPlacesFound(
        context: Context,
        userId: String,
        timestamp: String,
        placeSearched: String,
    ) {
        val map = HashMap<String, String?>()
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        // The searched text is sent as entered, so the event carries whatever the user typed.
        map["place_searched"] = placeSearched
        EngagementTracker.track("GooglePlacesFinderNoPlacesFound", EventParams.wrap(map))
    }

    override fun onGooglePlacesPlaceDetailsSuccess(context: Context) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        // The raw map is passed here, not EventParams.wrap(map), unlike the neighbouring
        // callbacks.
        EngagementTracker.track("GooglePlacesPlaceDetailsSuccess", map)
    }

    override fun onGooglePlacesPlaceDetailsFailed(
        context: Context,
        userId: String,
        timestamp: String,
    ) {
        val map = HashMap<String, String?>()
        // The id comes from the caller with the "N/A" fallback, paired only with the timestamp.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        EngagementTracker.track("GooglePlacesPlaceDetailsFailed", EventParams.wrap(map))
    }

    override fun onOpenMapsAppSuccess(context: Context, mapsAppName: String) {
        val map = HashMap<String, String>()
        // The maps app name is stored as given alongside the session user id.
        map["maps_app_name"] = mapsAppName
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("OpenMapsAppSuccess", EventParams.wrap(map))
    }

    override fun onLoginBySalesforceFailed(
        context: Context,
        userId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val map = HashMap<String, String?>()
        // The caller's id is used with the "N/A" fallback, and the timestamp and error code pass
        // through unchanged.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        map["error_code"] = errorCode
        EngagementTracker.track("LoginBySalesforceFailed", EventParams.wrap(map))
    }

    override fun onAccountSettingsUpdateSuccess(context: Context, userId: String) {
        val map = HashMap<String, String?>()
        // An account update success reports the caller's id, with "N/A" for an empty string.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        EngagementTracker.track("AccountSettingsUpdateSuccess", EventParams.wrap(map))
    }

    override fun onAccountSettingsUpdateFailed(
        context: Context,
        userId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val map = HashMap<String, String?>()
        // The same id fallback applies as in the success case, and the timestamp and error code
        // are added unchanged.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        map["error_code"] = errorCode
        EngagementTracker.track("AccountSettingsUpdateFailed", EventParams.wrap(map))
    }

    override fun onGeoMeStationFinderSuccess(context: Context, totalNumber: String) {
        val map = HashMap<String, String>()
        // The count is forwarded as text, as in the places finder success above.
        map["total_number"] = totalNumber
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track("GeoMeStationFinderSuccess", EventParams.wrap(map))
    }

    override fun onGeoMeStationFinderFailed(
        context: Context,
        userId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val map = HashMap<String, String?>()
        // The caller's id is used with "N/A" when it is empty, followed by the unchanged timestamp
        // and error code.
        val empty = if (userId != null && !userId.isEmpty()) userId else "N/A"
        map["salesforce_user_id"] = empty
        map["timestamp"] = timestamp
        map["error_code"] = errorCode
        EngagementTracker.track("GeoMeStationFinderFailed", EventParams.wrap(map))
    }

    override fun onPreAuthFailed(
        context: Context,
        tenderType: String,
        errorCode: String,
        errorText: String?,
    ) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        map["error_code"] = errorCode
        // The error text is the only optional input of this callback. Both null and "" become
        // "N/A", so the attribute always has a non-empty value.
        map["error_text"] = if (errorText == null || errorText.isEmpty()) "N/A" else errorText
        map["tender_type"] = tenderType
        EngagementTracker.track("PreAuthFailed", EventParams.wrap(map))
    }

    override fun onPreAuthTechException(context: Context, tenderType: String) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        // The tender type is the only detail attached. No error code is available for a technical
        // exception.
        map["tender_type"] = tenderType
        EngagementTracker.track("PreAuthTechException", EventParams.wrap(map))
    }

    override fun onOfferActivationFailed(
        context: Context,
        errorCode: String,
        marketingOfferCode: String,
    ) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        // The error code and offer code are stored as given, with no fallback for empty values.
        map["error_code"] = errorCode
        map["marketing_offer_code"] = marketingOfferCode
        EngagementTracker.track("OfferActivationFailed", EventParams.wrap(map))
    }

    override fun onOfferActivationSuccess(context: Context, marketingOfferCode: String) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        // The offer code is stored as given, paired with the session user id.
        map["marketing_offer_code"] = marketingOfferCode
        EngagementTracker.track("OfferActivationSuccess", EventParams.wrap(map))
    }

    override fun onHttpFailed(context: Context, errorCode: String, httpUrl: String) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        map["error_code"] = errorCode
        // The URL is recorded as passed, including any query string the caller includes.
        map["http_url"] = httpUrl
        EngagementTracker.track("HttpFailed", EventParams.wrap(map))
    }

    override fun onComarchFailed(
        context: Context,
        clmMethodName: String,
        clmStatusCode: String?,
        clmHttpCode: String?,
    ) {
        val map = HashMap<String, String>()
        map["clm_method_name"] = clmMethodName
        // A null or empty status code is stored as "N/A". The same var is then reused for the HTTP
        // code, so the order of these two steps matters.
        var code = if (clmStatusCode != null && !clmStatusCode.isEmpty()) clmStatusCode else "N/A"
        map["clm_status_code"] = code
        code = if (clmHttpCode == null || clmHttpCode.isEmpty()) "N/A" else clmHttpCode
        map["clm_http_code"] = code
        // This is the only callback that also puts "N/A" in place of an empty session id.
        // Elsewhere the SessionInfo value is stored unchecked.
        var userId = SessionInfo.salesforceUserId(context)
        if (userId == null || userId.isEmpty()) {
            userId = "N/A"
        }
        map["salesforce_user_id"] = userId
        // The timestamp is produced here by ProfileValidator.timestamp(), not supplied by the
        // caller as in the other failure events.
        var value = ProfileValidator.timestamp()
        map["timestamp"] = value
        // The device id is looked up per call, and a null or empty result becomes "N/A".
        value = DeviceIdProvider.deviceId(context)
        val deviceId = if (value == null || value.isEmpty()) "N/A" else value
        map["device_id"] = deviceId
        // Status codes 31 and 35 are not reported.
        if (clmStatusCode != "31" && clmStatusCode != "35") {
            // The check uses the original clmStatusCode, not the "N/A" stored in the map. A null
            // status is therefore still reported, and only the exact strings "31" and "35"
            // suppress the event; for example, "031" is still sent. The map is fully built before
            // this check even when nothing is tracked.
            EngagementTracker.track("ComarchFailed", EventParams.wrap(map))
        }
    }

    override fun onOfferViewed(context: Context, marketingOfferCode: String) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        map["marketing_offer_code"] = marketingOfferCode
        EngagementTracker.track("OfferViewed", EventParams.wrap(map))
    }

    override fun onEvent(context: Context, eventName: String) {
        val map = HashMap<String, String>()
        // The event name comes entirely from the caller, and the session user id is the only
        // attribute added.
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track(eventName, EventParams.wrap(map))
    }

    override fun onNotificationRegisterDevice(context: Context, deviceToken: String) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        // Only the result of TokenHasher.hash with the algorithm name "SHA-256" goes into the map.
        // The raw device token is never stored in it.
        map["device_token"] = TokenHasher.hash(deviceToken, "SHA-256")
        EngagementTracker.track("NotificationRegisterDevice", EventParams.wrap(map))
    }

    override fun onNamedEvent(context: Context, eventName: String) {
        val map = HashMap<String, String>()
        // This does the same work as onEvent: the caller-named event carries only the session user
        // id.
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track(eventName, EventParams.wrap(map))
    }

    override fun onEventPollFailed(
        context: Context,
        location: String,
        timestamp: String,
        userId: String,
        errorCode: String,
    ) {
        // The map is built from pairs through EventParams.of. The userId argument is used as
        // given, with no "N/A" fallback and no SessionInfo lookup, so an empty id is sent empty.
        EngagementTracker.track(
            "EventPollFailed",
            EventParams.of(
                "location" to location,
                "timestamp" to timestamp,
                "salesforce_user_id" to userId,
                "error_code" to errorCode
            )
        )
    }

    override fun onLinkQantasThroughWebsiteHyperlinkClicked(context: Context) {
        val map = HashMap<String, String>()
        // The event name here is lower snake case, unlike the capitalised names above, so reports
        // must match it exactly.
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        EngagementTracker.track(
            "link_qantas_through_website_hyperlink_clicked",
            EventParams.wrap(map)
        )
    }

    override fun onQffAuthenticationWebview(context: Context) {
        val map = HashMap<String, String>()
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        // Only the session user id is attached to this screen event.
        EngagementTracker.track("qff_authentication_webview", EventParams.wrap(map))
    }

    override fun onQantasClmPreAuthSuccess(
        context: Context,
        value: String,
        timestamp: String,
    ) {
        val map = HashMap<String, String>()
        // The map holds just the session user id and the caller's timestamp.
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        map["timestamp"] = timestamp
        EngagementTracker.track("qantas_clm_pre_auth_success", EventParams.wrap(map))
    }

    override fun onQantasClmPreAuthFailure(
        context: Context,
        value: String,
        timestamp: String,
    ) {
        val map = HashMap<String, String>()
        // This builds the same attribute set as the pre-auth success callback, under a different
        // event name.
        map["salesforce_user_id"] = SessionInfo.salesforceUserId(context)
        map["timestamp"] = timestamp
        EngagementTracker.track("qantas_clm_pre_auth_failure", EventParams.wrap(map))
    }

    override fun onAutoEnrolementFailed(
        context: Context,
        userId: String,
        timestamp: String,
    ) {
        val map = HashMap<String, String?>()
        // The "N/A" fallback is written inline here. For example, "" is sent as "N/A", while the
        // timestamp is passed unchanged.
        map["salesforce_user_id"] = if (userId == null || userId.isEmpty()) "N/A" else userId
        map["timestamp"] = timestamp
        EngagementTracker.track("autoenrolement_failed", EventParams.wrap(map))
    }

    // Not tracked.
    override fun onUntrackedEvent(context: Context, value: String) {
    }

    companion object
}
