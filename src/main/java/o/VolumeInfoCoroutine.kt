/*
 * Gets a media type from PayloadService and uses it to fetch a Result for the given public key.
 * The sink gets Read when that Result is Payload.BiometricsRegistered and Other for any other
 * outcome.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.Result
import java.security.PublicKey

internal class VolumeInfoCoroutine(
    private val service: PayloadService,
    private val key: PublicKey
) {
    suspend operator fun invoke() {
        val type = PayloadService.mediaTypeOf(service)
        val response: Result = type.fetch(key)
        service.sink.read(
            if (response is Payload.BiometricsRegistered) {
                PauseSending.Read
            } else {
                PauseSending.Other
            }
        )
    }
}
