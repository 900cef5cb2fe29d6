/*
 * Request for addPromoCodeToRegistration: user ID, email and code, all required and mutable.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeRegistration

data class PromoCodeRegistrationRequest(var userId: String, var email: String, var code: String)
