/*
 * Passes the given payload to volumeInfo, wrapped as PayloadStatus.Unhandled.
 */
package o

internal class QueueItemCoroutine(
    private val service: PayloadService,
    private val payload: Payload
) {
    suspend operator fun invoke() {
        service.volumeInfo.read(PayloadStatus.Unhandled(payload))
    }
}
