/*
 * Dispatches the payload when the list has any element, since only its emptiness is checked. An
 * empty list marks the payload Unhandled in volumeInfo instead.
 */
package o

internal class ResultListCoroutine(
    private val list: List<*>,
    private val write: PayloadService,
    private val payload: Payload
) {
    suspend operator fun invoke() {
        if (list.isNotEmpty()) {
            PayloadService.dispatch(write, payload)
        } else {
            write.volumeInfo.read(PayloadStatus.Unhandled(payload))
        }
    }
}
