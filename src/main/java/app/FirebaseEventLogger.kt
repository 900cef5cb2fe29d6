/*
 * Implements VersionHistory by turning calls into Firebase Analytics events. Each call builds a
 * fresh Bundle, usually adds the current shortcut label when ShortcutStore reports one, adds that
 * event's fields, and sends it through FirebaseAnalytics.getInstance(context).logEvent. No state
 * is kept between calls: the shortcut label and the session user id are read at the moment of each
 * call, so the same call can produce different bundles over time. Empty Salesforce user ids are
 * sent as "N/A". The calls at the end of the class are accepted and do nothing.
 */
package app

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DateFormat
import java.util.Date

/**
 * Stateless, so one instance can be shared and its methods called in any order.
 */
class FirebaseEventLogger : VersionHistory {

    /**
     * Bundle keys and event names shared by the methods below.
     */
    companion object {
        /**
         * Bundle key whose value is a composite text of time, error and user id.
         */
        const val ERROR = "ERROR"
        /**
         * Label that begins the composite ERROR text, not a Bundle key of its own.
         */
        const val TIME = "TIME"
        const val LOCATION = "location"
        /**
         * Key for the shortcut label, present only when ShortcutStore.currentShortcut() returns a
         * non-null value.
         */
        const val APPSHORTCATEGORY = "app_open_via_shortcut"
        /**
         * Used only as a label inside the ERROR text, so its hyphen never ends up in a key or
         * event name.
         */
        const val USER_ID_LABEL = "USER-ID"
        const val ADD_PAYMENT_CARD_SUCCESS = "AddPaymentCardSuccess"
        const val ADD_PAYMENT_CARD_FAILED = "AddPaymentCardFailed"
        /**
         * Event name value is used exactly as spelled here.
         */
        const val AUTO_ENROLMENT_FAILED = "autoenrolement_failed"
        const val QANTAS_CLM_PRE_AUTH_SUCCESS = "qantas_clm_pre_auth_success"
        const val QANTAS_CLM_PRE_AUTH_FAILURE = "qantas_clm_pre_auth_failure"
    }

    /**
     * Sends the location, plus the shortcut label if any, with no user id or timestamp.
     */
    override fun logRtmdDiscoverySuccess(context: Context, location: String) {
        val bundle = Bundle()

        // The let block runs only for a non-null label, so a missing shortcut leaves the key out
        // rather than storing null.
        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString(LOCATION, location)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "RtmdDiscoverySuccess",
                bundle,
            )
    }

    /**
     * Unlike most failure events, this one builds its own timestamp and reads the user id itself
     * instead of taking them as arguments.
     */
    override fun logRtmdDiscoveryFailed(
        context: Context,
        error: String,
        location: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString(LOCATION, location)
        // The fields are packed into one string. For error "timeout" and a stored user id "42",
        // the value reads "TIME:<now>, ERR:timeout, USER-ID:42". The date-time text follows the
        // device's default locale and time zone, so its format varies between devices.
        bundle.putString(
            ERROR,
            TIME + ":" + DateFormat.getDateTimeInstance().format(Date()) +
                ", " + "ERR" + ":" + error +
                ", " + USER_ID_LABEL + ":" + SessionStore.getValue(context, "user_id"),
        )

        FirebaseAnalytics.getInstance(context).logEvent(
            "RtmdDiscoveryFailed",
            bundle,
        )
    }

    /**
     * Same composite ERROR layout as the failure above, but with the fixed marker NoPumpsAvailable
     * in place of an ERR:<error> part, since no error text is passed in.
     */
    override fun logRtmdDiscoveryFetchPumpsFailed(context: Context, location: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString(LOCATION, location)
        bundle.putString(
            ERROR,
            TIME + ":" + DateFormat.getDateTimeInstance().format(Date()) +
                ", " + "NoPumpsAvailable" +
                ", " + USER_ID_LABEL + ":" + SessionStore.getValue(context, "user_id"),
        )

        FirebaseAnalytics.getInstance(context).logEvent(
            "RtmdDiscoveryFetchPumpsFailed",
            bundle,
        )
    }

    /**
     * Logs a successful registration with the Salesforce user id.
     */
    override fun logRegistrationSuccess(context: Context, salesforceUserId: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        // The parameter is non-null String, so only the empty string is swapped for "N/A"; any
        // other value is sent unchanged.
        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "BpmeRegistrationSuccess",
                bundle,
            )
    }

    /**
     * Timestamp and error code are caller-formatted strings stored as given, with no parsing or
     * checking.
     */
    override fun logRegistrationFailed(
        context: Context,
        timestamp: String,
        errorCode: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("timestamp", timestamp)
        bundle.putString("error_code", errorCode)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "BpmeRegistrationFailed",
                bundle,
            )
    }

    /**
     * Carries no fields of its own, so the bundle is empty when no shortcut is active.
     */
    override fun logAddFuelCardSuccess(context: Context) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "AddFuelCardSuccess",
                bundle,
            )
    }

    /**
     * Failure event with user id, error code and caller-supplied timestamp, following the shared
     * pattern.
     */
    override fun logAddFuelCardFailed(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("error_code", errorCode)
        bundle.putString("timestamp", timestamp)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "AddFuelCardFailed",
                bundle,
            )
    }

    /**
     * Like the fuel-card success event, only the optional shortcut label is attached.
     */
    override fun logEnableLocationServices(context: Context) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "EnableLocationServices",
                bundle,
            )
    }

    /**
     * The event name comes from the companion constant rather than a string literal.
     */
    override fun logAddPaymentCardSuccess(context: Context, cardIssuer: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("card_issuer", cardIssuer)

        FirebaseAnalytics.getInstance(context)
            .logEvent(ADD_PAYMENT_CARD_SUCCESS, bundle)
    }

    /**
     * Has the most fields of the payment-card events: issuer, user id, timestamp and error code.
     */
    override fun logAddPaymentCardFailed(
        context: Context,
        cardIssuer: String,
        salesforceUserId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("card_issuer", cardIssuer)
        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)
        bundle.putString("error_code", errorCode)

        FirebaseAnalytics.getInstance(context)
            .logEvent(ADD_PAYMENT_CARD_FAILED, bundle)
    }

    /**
     * Unlike most events here, no shortcut label is added; only the user id, or "N/A", is sent.
     */
    override fun logFirstTimeLoginSuccess(context: Context, salesforceUserId: String) {
        val bundle = Bundle()
        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)

        FirebaseAnalytics.getInstance(context)
            .logEvent("FirstTimeLoginSuccess", bundle)
    }

    /**
     * The result count arrives and is stored as a string, not a number.
     */
    override fun logGooglePlacesFinderSuccess(context: Context, totalNumber: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("total_number", totalNumber)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "GooglePlacesFinderSuccess",
                bundle,
            )
    }

    /**
     * Records a failed place search with no error code, only user id and timestamp.
     */
    override fun logGooglePlacesFinderFailed(context: Context, salesforceUserId: String, timestamp: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)

        FirebaseAnalytics.getInstance(context)
            .logEvent("GooglePlacesFinderFailed", bundle)
    }

    /**
     * Also records the search text the user entered, exactly as passed.
     */
    override fun logGooglePlacesFinderNoPlacesFound(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
        placeSearched: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)
        bundle.putString("place_searched", placeSearched)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "GooglePlacesFinderNoPlacesFound",
                bundle,
            )
    }

    /**
     * The analytics instance is fetched before the bundle is built; the order has no effect
     * because the bundle is only passed at the final call.
     */
    override fun logGooglePlacesPlaceDetailsSuccess(context: Context) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        analytics
            .logEvent(
                "GooglePlacesPlaceDetailsSuccess",
                bundle,
            )
    }

    /**
     * Same fields as the place-search failure: user id and timestamp.
     */
    override fun logGooglePlacesPlaceDetailsFailed(context: Context, salesforceUserId: String, timestamp: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "GooglePlacesPlaceDetailsFailed",
                bundle,
            )
    }

    /**
     * Records which maps app was opened, using the name as given.
     */
    override fun logOpenMapsAppSuccess(context: Context, mapsAppName: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("maps_app_name", mapsAppName)

        FirebaseAnalytics.getInstance(context)
            .logEvent("OpenMapsAppSuccess", bundle)
    }

    /**
     * Like the first-login event, this one skips the shortcut label.
     */
    override fun logLoginBySalesforceFailed(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val bundle = Bundle()
        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)
        bundle.putString("error_code", errorCode)

        FirebaseAnalytics.getInstance(context)
            .logEvent("LoginBySalesforceFailed", bundle)
    }

    /**
     * Success event carrying only the user id besides the optional shortcut label.
     */
    override fun logAccountSettingsUpdateSuccess(context: Context, salesforceUserId: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "AccountSettingsUpdateSuccess",
                bundle,
            )
    }

    /**
     * Failure counterpart with timestamp and error code added.
     */
    override fun logAccountSettingsUpdateFailed(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)
        bundle.putString("error_code", errorCode)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "AccountSettingsUpdateFailed",
                bundle,
            )
    }

    /**
     * Same shape as the places-finder success, under a separate event name.
     */
    override fun logGeoMeStationFinderSuccess(context: Context, totalNumber: String) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("total_number", totalNumber)

        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "GeoMeStationFinderSuccess",
                bundle,
            )
    }

    /**
     * Same fields as the other three-field failure events, under a separate event name.
     */
    override fun logGeoMeStationFinderFailed(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
        errorCode: String,
    ) {
        val bundle = Bundle()

        ShortcutStore.currentShortcut()?.let { shortcutLabel ->
            bundle.putString(APPSHORTCATEGORY, shortcutLabel)
        }

        bundle.putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
        bundle.putString("timestamp", timestamp)
        bundle.putString("error_code", errorCode)

        FirebaseAnalytics.getInstance(context)
            .logEvent("GeoMeStationFinderFailed", bundle)
    }

    /**
     * Builds the bundle inline with apply, so the shortcut check and the URL are put into the
     * object handed straight to logEvent.
     */
    override fun logInvalidPushNotificationDeepLink(context: Context, deepLinkUrl: String) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "InvalidPushNotificationDeepLink",
                Bundle().apply {
                    ShortcutStore.currentShortcut()?.let { shortcutLabel ->
                        putString(APPSHORTCATEGORY, shortcutLabel)
                    }
                    putString("deep_link_url", deepLinkUrl)
                },
            )
    }

    /**
     * Caller picks the event name; the only parameter attached is the shortcut label when one
     * exists.
     */
    override fun logEvent(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                eventName,
                Bundle().apply {
                    ShortcutStore.currentShortcut()?.let { shortcutLabel ->
                        putString(APPSHORTCATEGORY, shortcutLabel)
                    }
                },
            )
    }

    /**
     * Argument order here is location, timestamp, user id, error code, which differs from other
     * methods; the keys written are the same shared ones.
     */
    override fun logEventPollFailed(
        context: Context,
        location: String,
        timestamp: String,
        salesforceUserId: String,
        errorCode: String,
    ) {
        FirebaseAnalytics.getInstance(context)
            .logEvent(
                "EventPollFailed",
                Bundle().apply {
                    ShortcutStore.currentShortcut()?.let { shortcutLabel ->
                        putString(APPSHORTCATEGORY, shortcutLabel)
                    }
                    putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
                    putString("timestamp", timestamp)
                    putString("error_code", errorCode)
                    putString(LOCATION, location)
                },
            )
    }

    /**
     * Same two fields as the two pre-auth events below, under the AUTO_ENROLMENT_FAILED name.
     */
    override fun logAutoenrolementFailed(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
    ) {
        FirebaseAnalytics.getInstance(context).logEvent(
            AUTO_ENROLMENT_FAILED,
            Bundle().apply {
                ShortcutStore.currentShortcut()?.let { shortcutLabel ->
                    putString(APPSHORTCATEGORY, shortcutLabel)
                }
                putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
                putString("timestamp", timestamp)
            },
        )
    }

    /**
     * Pre-auth success and failure send identical fields and differ only in event name.
     */
    override fun logQantasClmPreAuthSuccess(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
    ) {
        FirebaseAnalytics.getInstance(context).logEvent(
            QANTAS_CLM_PRE_AUTH_SUCCESS,
            Bundle().apply {
                ShortcutStore.currentShortcut()?.let { shortcutLabel ->
                    putString(APPSHORTCATEGORY, shortcutLabel)
                }
                putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
                putString("timestamp", timestamp)
            },
        )
    }

    /**
     * Failure counterpart; no error code is included, only user id and timestamp.
     */
    override fun logQantasClmPreAuthFailure(
        context: Context,
        salesforceUserId: String,
        timestamp: String,
    ) {
        FirebaseAnalytics.getInstance(context).logEvent(
            QANTAS_CLM_PRE_AUTH_FAILURE,
            Bundle().apply {
                ShortcutStore.currentShortcut()?.let { shortcutLabel ->
                    putString(APPSHORTCATEGORY, shortcutLabel)
                }
                putString("salesforce_user_id", if (salesforceUserId.isNullOrEmpty()) "N/A" else salesforceUserId)
                putString("timestamp", timestamp)
            },
        )
    }

    // The following events are not sent to Firebase.

    override fun logEventDetail(context: Context, name: String, detail: String) {
    }

    /**
     * These overrides have empty bodies: the arguments are neither read nor stored and nothing is
     * thrown, so calls through VersionHistory have no visible effect.
     */
    override fun logLabel(context: Context, label: String) {
    }

    override fun logMessage(context: Context, message: String) {
    }

    override fun logValue(context: Context, value: String) {
    }

    override fun logTag(context: Context, tag: String) {
    }

    override fun logVisit(context: Context) {
    }

    override fun logName(context: Context, name: String) {
    }

    override fun logPair(context: Context, key: String, value: String) {
    }

    /**
     * The nullable third argument is accepted but ignored like the rest.
     */
    override fun logTriple(context: Context, first: String, second: String, third: String?) {
    }

    override fun logMarker(context: Context) {
    }

    /**
     * The nullable detail and extra are ignored as well.
     */
    override fun logRecord(context: Context, name: String, detail: String?, extra: String?) {
    }
}
