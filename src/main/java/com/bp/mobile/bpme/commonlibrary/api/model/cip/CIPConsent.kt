package com.bp.mobile.bpme.commonlibrary.api.model.cip

import com.google.gson.annotations.SerializedName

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
        @SerializedName(value = "consentId") var consentID: String,
        @SerializedName(value = "acceptedTime") var consentAcceptedTime: String,
        @SerializedName(value = "accepted") var isConsentAccepted: Boolean,
        @SerializedName(value = "consentType") var consentType: String,
        @SerializedName(value = "channel") var consentChannels: String? = null,
        @SerializedName(value = "version") var consentVersion: String? = null,
        @SerializedName(value = "identityExternalId") var identityExternalID: String? = null,
        @SerializedName(value = "appName") var appName: String? = null
)
