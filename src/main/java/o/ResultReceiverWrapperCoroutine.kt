/*
 * When not ready, sends Unavailable to token and then calls onFirst. When ready, it only calls
 * onReady.
 */
package o

internal class ResultReceiverWrapperCoroutine(
    private val service: PayloadService,
    private val ready: Boolean
) {
    suspend operator fun invoke() {
        if (!ready) {
            service.token.read(AndroidFileSystemProvider.Unavailable)
            PayloadService.onFirst(service)
        } else {
            service.onReady()
        }
    }
}
