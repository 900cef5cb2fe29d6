/*
 * Fetches GenericDialogueDetails from the repository that PayloadService.read returns and hands
 * them to queueItems. An Exception from either step is swallowed, so queueItems then receives
 * nothing.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails

internal class MetadataDetailsCoroutine(private val write: PayloadService) {
    suspend operator fun invoke() {
        try {
            val repo = PayloadService.read(write)
            val onboardingFlow: GenericDialogueDetails = repo.fetch()
            write.queueItems.read(onboardingFlow)
        } catch (e: Exception) {
            // Ignore
        }
    }
}
