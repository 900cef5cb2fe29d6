package com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest

import app.PasswordlessRequests
import com.bp.mobile.bpme.commonlibrary.api.model.ConsentRequestData

/**
 * The register request as the older register form (o/PhoneValidationPresenter.kt) names its fields: its e-mail is the
 * user name, its terms and privacy ticks the accepted consents (without versions: that form names none).
 */
fun RegisterRequest(
    firstName: String,
    familyName: String,
    privacy: Boolean,
    termsAndCondition: Boolean,
    countryCode: String,
    phoneNumber: String,
    username: String
): RegisterRequest = RegisterRequest(
    email = username,
    firstname = firstName,
    lastname = familyName,
    consents = listOf(
        ConsentRequestData(PasswordlessRequests.APP_NAME, "Terms and Conditions", termsAndCondition),
        ConsentRequestData(PasswordlessRequests.APP_NAME, "Privacy Policy", privacy)
    ),
    mobileRegistration = true,
    phoneCountryCode = countryCode,
    phoneNumber = phoneNumber
)
