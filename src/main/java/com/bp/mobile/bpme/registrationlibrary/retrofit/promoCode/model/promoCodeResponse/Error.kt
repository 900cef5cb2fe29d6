/*
 * Error detail nested in PromoCodeResponse, with a code and message declared non-null.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeResponse

data class Error(var errorCode: String,
                 var message: String)
