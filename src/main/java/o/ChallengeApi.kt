package o

import io.reactivex.Single
import o.LibraryVersion
import o.RootTelemetryConfigManager
import o.`PendingResultUtil$ResultConverter`
import o.`access$getNameInputLayout$p`

interface ChallengeApi {

    /**
     * The header strings declare text/xml content and ISO-8859-1 charset.
     */
    @`PendingResultUtil$ResultConverter`(write = ["Content-Type: text/xml", "Accept-Charset: ISO-8859-1"])
    @RootTelemetryConfigManager(RemoteActionCompatParcelizer = "xmlBPme")
    @`access$getNameInputLayout$p`
    fun requestToken(@LibraryVersion request: CardAuthRequest): Single<CardTokenResponse>
}
