package com.bp.mobile.bpme.commonlibrary.api.model.cip

import json.JsonName

/**
 * Consent data class of CIP module.
 *
 * This holds the information of a CIP consent.
 *
 * @param consentID           Id as string to uniquely identify consent. Required while creating new CIPConsent.
 * @param consentAcceptedTime Time at which the consent was accepted.
 * @param isConsentAccepted   true to indicate the consent is accepted and false vice versa.
 * @param consentType         Type of the consent.
 * @param consentChannels     Channels that consent applies to.
 */
data class CIPConsent(
        @JsonName(value = "consentId") var consentID: String,
        @JsonName(value = "acceptedTime") var consentAcceptedTime: String,
        @JsonName(value = "accepted") var isConsentAccepted: Boolean,
        @JsonName(value = "consentType") var consentType: String,
        @JsonName(value = "channel") var consentChannels: String? = null,
        @JsonName(value = "version") var consentVersion: String? = null,
        @JsonName(value = "identityExternalId") var identityExternalID: String? = null,
        @JsonName(value = "appName") var appName: String? = null
)
