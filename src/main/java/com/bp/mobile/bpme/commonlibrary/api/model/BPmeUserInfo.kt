package com.bp.mobile.bpme.commonlibrary.api.model

/**
 * The signed-in user's profile as stored under "user_info".
 */
data class BPmeUserInfo(
    var salesforceId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var loyaltyCardNumber: String? = null,
    var phoneNumber: String? = null,
    var isPhoneVerified: Boolean = false,
    @get:JvmName("isEmailVerified")
    var emailVerified: Boolean = false,
    /** Signs in with one-time codes (passwordless): the account has no password. */
    var hasOTPSet: Boolean = false,
    // The profile: e-mail (a new one waits for confirmation), title, birth date and postal address.
    var email: String? = null,
    var newEmail: String? = null,
    var newEmailTimestamp: String? = null,
    var marketingEmail: String? = null,
    var mobileNumber: String? = null,
    var title: String? = null,
    var dateOfBirth: String? = null,
    var streetName: String? = null,
    var addressAdditionalDetails: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    /** The name the user goes by (the name confirmation reads it). */
    var nickName: String? = null
)
