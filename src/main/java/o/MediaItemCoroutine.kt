/*
 * Fetches a RivendellEnrolmentEvent from jsonCp and always calls PayloadService.read(). Only a
 * payload that JsonCpHolder.isValid accepts also gets onReady, which runs after read.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent

internal class MediaItemCoroutine(private val service: PayloadService) {
    suspend operator fun invoke() {
        try {
            val payload: RivendellEnrolmentEvent =
                service.jsonCp.fetch()

            if (JsonCpHolder.isValid(payload)) {
                PayloadService.read()
                service.onReady()
            } else {
                PayloadService.read()
            }
        } catch (ex: Throwable) {
            PayloadService.read()
        }
    }
}
