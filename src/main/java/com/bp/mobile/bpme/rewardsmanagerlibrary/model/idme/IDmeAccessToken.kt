package com.bp.mobile.bpme.rewardsmanagerlibrary.model.idme

/**
 * Unlike the other models here, these fields have no SerializedName, and expiry values are Strings,
 * not numbers.
 */
data class IDmeAccessToken(
    var access_token: String,
    var token_type: String,
    var expires_in: String,
    var refresh_token: String,
    var refresh_expires_in: String,
    var scope: String
)
