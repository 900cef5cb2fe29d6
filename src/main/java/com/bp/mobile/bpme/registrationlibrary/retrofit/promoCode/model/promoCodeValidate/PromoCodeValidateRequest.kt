/*
 * Wraps a single mutable promo code string for a validation request.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeValidate

data class PromoCodeValidateRequest(
    var code: String
)
