package com.bp.mobile.bpme.registrationlibrary.registerservice.verifyphonerequest

import com.google.gson.annotations.SerializedName

/**
 * The number a verification code goes to (country code apart, e.g. "+61" and "412345678"), the
 * code typed when one is checked (null when a code is asked for), and the verification service's
 * id.
 */
class PhoneNumberData {
    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("sid")
    var sid: String? = null
}
