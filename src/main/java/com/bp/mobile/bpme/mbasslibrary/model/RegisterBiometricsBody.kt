/*
 * Carries the device model, OS version and public key as three non-null strings.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class RegisterBiometricsBody(
    val deviceModel: String,
    val osVersion: String,
    val publicKey: String
)
