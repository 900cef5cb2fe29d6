/*
 * Holds an identity provider's user-info reply, with each property bound to its JSON key through
 * JsonField, and turns it into the app's BPmeUserInfo. Data comes in through the constructor, and
 * the one conversion method reads the flat fields plus the nested address and custom-attribute
 * objects. The class keeps no other state, and the conversion can be called at any time after
 * construction.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.ApiModel
import o.JsonField

/**
 * The properties without defaults, such as userId, phoneNumber, active, language and sub, must
 * always be supplied, while the nullable ones fall back to null when absent. Every JSON key is
 * snake_case except "utcOffset", which is camelCase, so a reply has to use that exact spelling.
 * Properties such as sub, nickname, zoneinfo, urls, photos, utcoffset and isAppInstalled are kept
 * here but never reach BPmeUserInfo.
 */
data class IDPUserInfoResponse(
    @field:JsonField(name = "user_id")
    var userId: String,

    @field:JsonField(name = "email")
    var email: String? = null,

    @field:JsonField(name = "given_name")
    var givenName: String? = null,

    @field:JsonField(name = "family_name")
    var familyName: String? = null,

    @field:JsonField(name = "address")
    var address: HomeAddress? = null,

    @field:JsonField(name = "phone_number")
    var phoneNumber: String,

    @field:JsonField(name = "active")
    var active: Boolean,

    @field:JsonField(name = "language")
    var language: String,

    @field:JsonField(name = "custom_attributes")
    var customAttributes: IDTokenCustomAttributes? = null,

    @field:JsonField(name = "urls")
    var urls: Urls? = null,

    @field:JsonField(name = "photos")
    var photos: Photos? = null,

    @field:JsonField(name = "sub")
    var sub: String,

    @field:JsonField(name = "organization_id")
    var organizationId: String,

    @field:JsonField(name = "preferred_username")
    var preferredUsername: String,

    @field:JsonField(name = "nickname")
    var nickname: String,

    @field:JsonField(name = "name")
    var name: String,

    @field:JsonField(name = "email_verified")
    var emailVerified: Boolean,

    @field:JsonField(name = "zoneinfo")
    var zoneinfo: String,

    @field:JsonField(name = "profile")
    var profile: String,

    @field:JsonField(name = "picture")
    var picture: String,

    @field:JsonField(name = "user_type")
    var userType: String,

    @field:JsonField(name = "locale")
    var locale: String,

    @field:JsonField(name = "utcOffset")
    var utcoffset: Int,

    @field:JsonField(name = "updated_at")
    var updatedAt: String,

    @field:JsonField(name = "is_app_installed")
    var isAppInstalled: Boolean,

    ) : ApiModel {
    // convert IDPUserInfoResponse to the BPmeUserInfo class

    fun convertIdentityProviderResponseToInternalClass() : BPmeUserInfo {
        // A missing givenName or familyName becomes an empty string, but other absent values stay
        // null. With no address, streetAddress, locality and postCode are all null. With no
        // customAttributes, every value taken from it is null before any toBoolean call, such as
        // title, birthdate and the terms fields. The second address line comes from
        // customAttributes, not from address. The stored language becomes preferredLanguage.
        return BPmeUserInfo(
            title = customAttributes?.title,
            userId = userId,
            givenName = givenName ?: "",
            familyName = familyName ?: "",
            email = email,
            streetAddress = address?.streetAddress,
            addressLine2 = customAttributes?.addressLine,
            locality = address?.locality,
            postCode = address?.postalCode,
            phoneNumber = phoneNumber,
            phoneNumberCountryCode = customAttributes?.phone,
            preferredLanguage = language,
            active = active,
            mobileWallet = customAttributes?.mobileWallet.toBoolean(),
            loyaltyCard = customAttributes?.loyaltyCard,
            countryOfApp = customAttributes?.countryOfApp,
            birthdate = customAttributes?.birthdate,
            otpPassword = customAttributes?.otp,
            password = customAttributes?.password,
            termsAccepted = customAttributes?.termsAccepted,
            isPhoneVerified = customAttributes?.isPhoneVerified.toBoolean(),
            privacyPolicyAccepted = customAttributes?.privacyPolicyAccepted,
            privacyPolicyApprovedVersion = customAttributes?.privacyPolicyApprovedVersion,
            privacyPolicyLatestVersion =  customAttributes?.privacyPolicyLatestVersion,
            termsAndConditionsAccepted = customAttributes?.termsAndConditionsAccepted,
            termsAndConditionsApprovedVersion = customAttributes?.termsAndConditionsApprovedVersion,
            termsAndConditionsLatestVersion = customAttributes?.termsAndConditionsLatestVersion,
            generalMarketing = customAttributes?.generalMarketing.toBoolean(),
            bpProducts = customAttributes?.generalMarketing.toBoolean(),
            sbtTerms = customAttributes?.termsAccepted,
        )
    }
}
