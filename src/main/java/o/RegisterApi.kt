/*
 * Declares one registration call sending a RegisterRequest body with fixed text/xml and ISO-8859-1
 * headers, returning a single RegisterResponse.
 */
package o

import io.reactivex.Single
import o.RootTelemetryConfigManager
import retrofit2.http.Body
import retrofit2.http.Headers

interface RegisterApi {
    @Headers(
        "Content-Type: text/xml",
        "Accept-Charset: ISO-8859-1"
    )
    @RootTelemetryConfigManager(path = "xmlBPme")
    @RuntimeMarker
    fun register(@Body registerRequest: RegisterRequest): Single<RegisterResponse>
}
