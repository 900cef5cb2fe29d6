/*
 * Looks up tiles using a type and a name that both come from PayloadService. The tiles' items are
 * posted to searchResults as Loaded. A null result or missing data gives an empty list. Any
 * Exception also posts an empty Loaded.
 */
package o

internal class MediaMetadataItemCoroutine(private val write: PayloadService) {
    suspend operator fun invoke() {
        try {
            val type = PayloadService.typeOf(write)
            val name = PayloadService.nameOf(write)

            val updatedItems = type.let {
                val tiles = it.read(name)?.data
                tiles?.items ?: emptyList()
            }

            write.searchResults.read(SerialPayloadSenderSendNextUnsentPayload.Loaded(updatedItems))
        } catch (e: Exception) {
            write.searchResults.read(
                SerialPayloadSenderSendNextUnsentPayload.Loaded(
                    emptyList()
                )
            )
        }
    }
}
