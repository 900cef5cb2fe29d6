/*
 * Holds shared references in a single process-wide object. Each property stays unset until it is
 * assigned, and reading one before then throws UninitializedPropertyAccessException.
 */
package o

object MessagingHolder {
    lateinit var resultReceiverWrapper1: o.`MobileCore$1`
    lateinit var trackingKeys: o.MessagingConstant.TrackingKeys
    /**
     * queueItemMatcher and matcherLessThan share the type MatcherLessThan but are separate slots,
     * so assigning one leaves the other unset.
     */
    lateinit var queueItemMatcher: o.MatcherLessThan
    lateinit var messagingInternal2: o.`MessagingInternal$2`
    lateinit var pushPayload: o.MessagingPushPayload
    lateinit var resultReceiver: o.ModuleEventListener
    lateinit var mediaItemInternal: o.`MessagingInternal$5`
    lateinit var metadataInternal3: o.`MessagingInternal$3`
    lateinit var eventsHandler: MessagingEventsHandler
    lateinit var tokenWrapper: o.MobileIdentities
    lateinit var matcherLessThan: o.MatcherLessThan
    lateinit var messagingHandler: o.`MessagingInternal$6`
    lateinit var mediaDescription: o.`MessagingInternal$4`
    lateinit var messagingInternal1: o.`MessagingInternal$1`
    lateinit var ratingButton: o.`MessagingPushPayload$ActionButton`
    lateinit var ratingPrivacy: o.MobilePrivacyStatus
    lateinit var sharedState: o.MessagingConstant.SharedState.Messaging
    lateinit var mobileCore: o.MobileCore
    lateinit var missingPlatformServices: o.MissingPlatformServicesException
}
