/*
 * Reports failure by passing AndroidFileSystemProvider.Failed to the service's token.
 */
package o

internal class MediaDescriptionCoroutine(private val service: PayloadService) {
    suspend operator fun invoke() {
        service.token.read(AndroidFileSystemProvider.Failed)
    }
}
