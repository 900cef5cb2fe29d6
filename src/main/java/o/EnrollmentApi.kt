/*
 * Declares the promo enrollment call: the promo code fills {promoCode} in "register/{promoCode}",
 * the request is the body, and caller-supplied headers are added.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.BpruCustomerEnrollmentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BpruCustomerEnrollmentResponse
import io.reactivex.Single
import retrofit2.http.HeaderMap
import kotlin.jvm.JvmSuppressWildcards
import o.RootTelemetryConfigManager
import retrofit2.http.Body
import retrofit2.http.Path

interface BpruPromoEnrollmentApi {
    /**
     * Keeps the Map<String, String> header type free of wildcards when read through reflection.
     */
    @JvmSuppressWildcards
    @RootTelemetryConfigManager(path = "register/{promoCode}")
    fun register(
        @Path("promoCode") promoCode: String,
        @Body bpruCustomerEnrollmentRequest: BpruCustomerEnrollmentRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<BpruCustomerEnrollmentResponse>
}
