/*
 * Declares one call sending a SignalRequest body with fixed text/xml and ISO-8859-1 headers,
 * answered by a single AddObserversResult.
 */
package o

import io.reactivex.Single
import o.RootTelemetryConfigManager
import retrofit2.http.Body
import retrofit2.http.Headers

interface SignalApi {
    @Headers(
        "Content-Type: text/xml",
        "Accept-Charset: ISO-8859-1"
    )
    @RootTelemetryConfigManager(RemoteActionCompatParcelizer = "xmlBPme")
    @RuntimeMarker
    fun sendSignal(@Body requestTokenSignal: SignalRequest): Single<AddObserversResult>
}
