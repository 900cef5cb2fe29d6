/*
 * Sends the app's push-notification, login, logout, lifecycle and screen events to the Adobe
 * Experience Platform SDK when the LaunchDarkly journey-optimiser flag is on. When the flag is
 * off, the overridden methods defer to CommonAdobeUtils and the other event methods do nothing.
 * Every flag-gated method reads the flag again on each call, so a change in the flag changes
 * routing for later calls. Journey events all pass through sendAdobeJourneyEvents. It wraps the
 * customer id and an optional site id in an AdobeIdentityPayload, dispatches an identity update,
 * and then sends an Edge experience event.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

import android.app.Application
import android.content.Context
import android.content.Intent
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Messaging
import com.adobe.marketing.mobile.MessagingPushPayload
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.Utils
import com.adobe.marketing.mobile.edge.consent.ConsentExtension
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.adobe.marketing.mobile.edge.identity.IdentityExtension
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.launchdarkly.sdk.LDValue
import repackaged.DeviceRequestDataCallback
import com.adobe.marketing.mobile.edge.identity.IdentityItem
import com.adobe.marketing.mobile.edge.identity.IdentityMap
import repackaged.LaunchDarklyHolder

class AdobeUtils : CommonAdobeUtils() {

    companion object {
        private val TAG: String = AdobeUtils::class.java.simpleName

        /**
         * The literal keys used in AdobeIdentityPayload, SalesforceIdentityMap and
         * SiteIdAttributeMap match the attributes, identities, siteId and salesforceId names here.
         */
        private const val AEP_KEY_ATTRIBUTES = "attributes"
        private const val AEP_KEY_SITE_ID = "siteId"
        private const val AEP_KEY_SALESFORCE = "salesforceId"
        private const val AEP_KEY_IDENTITIES = "identities"
        /**
         * eventType values: store.entry for a site entry, app.home for a home-screen launch, and
         * user.login or user.logout for the session callbacks.
         */
        private const val AEP_VALUE_SITE_ID = "store.entry"
        private const val AEP_VALUE_HOME_SCREEN = "app.home"
        private const val AEP_VALUE_LOGOUT = "user.logout"
        private const val AEP_VALUE_LOGIN = "user.login"
        private const val AEP_KEY_EVENT_TYPE = "eventType"
        private const val AEP_KEY_EVENT_OBJECT = "_bpapac"

        /**
         * Reads the flag with false as the default. Any exception also yields false, so a failed
         * lookup sends every caller down the parent-class or no-op branch.
         */
        @JvmStatic
        fun isAdobeJourneyOptimiserFlagEnabled(): Boolean {
            return try {
                LaunchDarklyHolder.getInstance().getFeatureFlag(
                    "enable-adobe-journey-optimizer-events",
                    LDValue.of(false),
                    true
                ).value.booleanValue()
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Not flag-gated. A null messageId becomes an empty string, and the remaining fields are
     * copied from MessagingPushPayload as the named arguments map them.
     */
    fun getMessagingPushPayload(remoteMessage: RemoteMessage): AEPPushMessageDetails {
        val messagingPushPayload = MessagingPushPayload(remoteMessage)
        return AEPPushMessageDetails(
            messageId = remoteMessage.messageId.orEmpty(),
            pushTitle = messagingPushPayload.write,
            pushMessage = messagingPushPayload.IconCompatParcelizer,
            deepLinkURL = messagingPushPayload.RemoteActionCompatParcelizer,
            pushData = messagingPushPayload.read
        )
    }

    /**
     * The two registerExtension callbacks only log extension errors. All calls after the first sit
     * in one try block, so an InvalidInitException skips whatever steps follow the call that threw
     * it.
     */
    private fun initializeAdobeExperiencePlatformForAus(application: Application) {
        // This call is placed before the try block, so it is outside the InvalidInitException
        // handler.
        MobileCore.write(application)
        try {
            MobileCore.registerExtension(IdentityExtension::class.java) { extensionError ->
                BPMELog.i(TAG, "extensionError $extensionError")
            }
            Identity.read()
            UserProfile.read()
            Edge.read()
            Messaging.`MediaBrowserCompat$CustomActionResultReceiver`()
            MobileCore.registerExtension(ConsentExtension::class.java) { extensionError ->
                BPMELog.i(TAG, "extensionError $extensionError")
            }
            Signal.IconCompatParcelizer()
            Lifecycle.`MediaBrowserCompat$CustomActionResultReceiver`()
            // The lambda ignores its argument and passes the environment id string to
            // MobileCore.write.
            MobileCore.`MediaBrowserCompat$CustomActionResultReceiver` { _ ->
                MobileCore.write("YOUR_ADOBE_LAUNCH_ENVIRONMENT_ID")
            }
        } catch (e: InvalidInitException) {
        }
    }

    /**
     * The flag is read once per call, so only one of the two setup paths runs.
     */
    override fun setupAdobePushNotificationService(application: Application) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            initializeAdobeExperiencePlatformForAus(application)
        } else {
            super.setupAdobePushNotificationService(application)
        }
    }

    /**
     * Handles device token registration; with the journey optimiser flag on, the FCM token goes to the Adobe SDK.
     */
    override fun handleRegisterDevice(adobeOrganisationId: String, deviceToken: String?, context: Context) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            // The token is fetched asynchronously, and on this path the deviceToken and
            // adobeOrganisationId arguments are not used. A failed fetch is logged and nothing
            // reaches Adobe.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    BPMELog.i(TAG, "Fetching FCM registration token failed ${task.exception}")
                    return@addOnCompleteListener
                }
                // Hand the FCM token to the Adobe SDK.
                MobileCore.read(task.result)
            }
        } else {
            super.handleRegisterDevice(adobeOrganisationId, deviceToken, context)
        }
    }

    override fun sendNotificationReceived(
        application: Application,
        context: Context,
        messageId: String,
        messageType: String,
        intent: Intent?,
        data: Map<String, String>?
    ) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            // Only intent, messageId and data reach Messaging. The application, context and
            // messageType arguments are used only by the parent path.
            Messaging.addPushTrackingDetails(intent, messageId, data)
        } else {
            super.sendNotificationReceived(application, context, messageId, messageType, intent, data)
        }
    }

    override fun sendNotificationOpened(messageId: String?, messageType: String, intent: Intent?) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            // On this path messageId is not forwarded. The intent is the only input, and the
            // second argument is null.
            Messaging.`MediaBrowserCompat$CustomActionResultReceiver`(intent, null)
        } else {
            super.sendNotificationOpened(messageId, messageType, intent)
        }
    }

    /**
     * Only this event passes a siteId, so only its payload contains the attributes map.
     */
    fun sendAdobeExperienceEventWithSiteId(siteId: String, context: Context) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            sendAdobeJourneyEvents(context, AEP_VALUE_SITE_ID, AuthenticatedState.AUTHENTICATED, siteId)
        }
    }

    fun sendAdobeExperienceEventForHomeScreenLaunch(context: Context) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            sendAdobeJourneyEvents(context, AEP_VALUE_HOME_SCREEN, AuthenticatedState.AUTHENTICATED)
        }
    }

    override fun onLoginSuccessful(context: Context) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            sendAdobeJourneyEvents(context, AEP_VALUE_LOGIN, AuthenticatedState.AUTHENTICATED)
        }
    }

    /**
     * Login, home-screen and site events mark the identity AUTHENTICATED, while logout sends the
     * same customer id marked LOGGED_OUT.
     */
    override fun onLogout(context: Context) {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            sendAdobeJourneyEvents(context, AEP_VALUE_LOGOUT, AuthenticatedState.LOGGED_OUT)
        }
    }

    override fun onLifeCycleResume() {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            // The cast to a nullable Map is needed for a null literal to resolve to the Map
            // overload of read.
            MobileCore.read(null as Map<String, String>?)
        }
    }

    override fun onLifeCyclePause() {
        if (isAdobeJourneyOptimiserFlagEnabled()) {
            MobileCore.lifecyclePause()
        }
    }

    /**
     * Builds the xdm map and then sends it. For example, a login with customer id C1 and no site
     * gives {eventType=user.login, _bpapac={identities={salesforceId=C1}}}. With site S1, the
     * _bpapac map also holds attributes={siteId=S1}. The identity update and the experience event
     * are independent steps, so an empty identity map skips only the update.
     */
    private fun sendAdobeJourneyEvents(
        context: Context,
        eventType: String,
        loginState: AuthenticatedState,
        siteId: String? = null
    ) {
        // The same id feeds both the payload's salesforceId entry and the identity item below.
        val salesforceId = getCustomerIdIdp(context)

        val xdm = HashMap<String, Any>()
        xdm[AEP_KEY_EVENT_TYPE] = eventType
        val attributesMap = AdobeIdentityPayload(siteId, salesforceId)

        xdm[AEP_KEY_EVENT_OBJECT] = attributesMap

        // Update the Edge identity map with the Salesforce id
        IdentityMap().apply {
            // Adds a single item under the salesforceId namespace carrying loginState. This item
            // is the only content of the map.
            addItem(
                IdentityItem(
                    salesforceId,
                    loginState,
                    false
                ),
                AEP_KEY_SALESFORCE,
                false
            )
        }.let { identityMap ->
            if (identityMap.write.isEmpty()) {
                // When the map's write collection is empty, only a debug log is written and no
                // identity event is dispatched.
                MobileCore.write(
                    LoggingMode.DEBUG,
                    "EdgeIdentity",
                    "Identity - Unable to updateIdentities, IdentityMap is null or empty"
                )
            } else {
                // Dispatches a hand-built update-identities event whose data comes from
                // read(false), with a DeviceRequestDataCallback passed as the callback.
                MobileCore.IconCompatParcelizer(
                    Event.Builder(
                        "Edge Identity Update Identities",
                        "com.adobe.eventType.edgeIdentity",
                        "com.adobe.eventSource.updateIdentity"
                    ).setEventData(identityMap.read(false)).write(),
                    DeviceRequestDataCallback()
                )
            }
        }

        // The builder's RemoteActionCompatParcelizer flag marks it as already built. Each check
        // throws rather than letting the builder be modified or built again.
        ExperienceEvent.Builder().also { experienceEventBuilder ->
            if (experienceEventBuilder.RemoteActionCompatParcelizer) {
                throw UnsupportedOperationException(
                    "ExperienceEvent - attempted to call methods on ExperienceEvent.Builder after build() was called"
                )
            }
            // Sets the xdm data, converted through Utils.read, and then sets a null value, before
            // the second build check.
            ExperienceEvent.write(experienceEventBuilder.write, Utils.read(xdm))
            ExperienceEvent.`MediaBrowserCompat$CustomActionResultReceiver`(experienceEventBuilder.write, null)
            if (experienceEventBuilder.RemoteActionCompatParcelizer) {
                throw UnsupportedOperationException(
                    "ExperienceEvent - attempted to call methods on ExperienceEvent.Builder after build() was called"
                )
            }

            val experienceEvent = experienceEventBuilder.run {
                // If the event has no xdm schema, a warning is logged and the result is null.
                // Otherwise the builder is marked built and its event becomes the result.
                if (ExperienceEvent.write(experienceEventBuilder.write) == null) {
                    MobileCore.write(
                        LoggingMode.WARNING,
                        "Edge",
                        "ExperienceEvent - Unable to create the ExperienceEvent without required 'XdmSchema'," +
                                " use setXdmSchema API to set it."
                    )
                    null
                } else {
                    experienceEventBuilder.RemoteActionCompatParcelizer = true
                    experienceEventBuilder.write
                }
            }

            // This call runs in both branches, so a null result still reaches Edge.read, with a
            // null callback.
            Edge.read(experienceEvent, null)
        }
    }
}
