/*
 * Retrofit interface that sends a card auth request with XML content-type headers and emits the
 * token response as a single-value Single.
 */
package o

import io.reactivex.Single
import o.LibraryVersion
import o.RootTelemetryConfigManager
import retrofit2.http.Headers

interface ChallengeApi {

    @Headers("Content-Type: text/xml", "Accept-Charset: ISO-8859-1")
    @RootTelemetryConfigManager(path = "xmlBPme")
    @RuntimeMarker
    fun requestToken(@LibraryVersion request: CardAuthRequest): Single<CardTokenResponse>
}
