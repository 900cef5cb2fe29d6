/*
 * Reply to both promo code calls; both fields are nullable and default to null.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeResponse

data class PromoCodeResponse(var message: String? = null,
                             var error: Error? = null)
