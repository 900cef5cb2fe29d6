/*
 * Declares two promo code calls, one validating a code and one attaching a code to a registration,
 * each taking one request object marked with LibraryVersion.
 */
package com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode

import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeRegistration.PromoCodeRegistrationRequest
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeResponse.PromoCodeResponse
import com.bp.mobile.bpme.registrationlibrary.retrofit.promoCode.model.promoCodeValidate.PromoCodeValidateRequest
import io.reactivex.Single
import o.LibraryVersion
import o.RootTelemetryConfigManager
import retrofit2.Response

/**
 * Retrofit implements this through getPromoCodeService. Each method emits one
 * Response<PromoCodeResponse> via a Single.
 */
interface PromoCodeService {
    /**
     * Shares its response type with addPromoCodeToRegistration, so callers can handle message and
     * error the same way for both.
     */
    @RootTelemetryConfigManager(path = "promoCode/validate")
    fun validatePromoCode(@LibraryVersion promoCodeValidateRequest: PromoCodeValidateRequest): Single<Response<PromoCodeResponse>>

    /**
     * PromoCodeRegistrationRequest has no defaults, so userId, email and code must all be supplied
     * together.
     */
    @RootTelemetryConfigManager(path = "promoCode/registration")
    fun addPromoCodeToRegistration(@LibraryVersion promoCodeRegistrationRequest: PromoCodeRegistrationRequest): Single<Response<PromoCodeResponse>>
}
