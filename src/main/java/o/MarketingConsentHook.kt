package o

/**
 * Counts the marketing consents the consent list builder queues in this process (it creates one per "General
 * Marketing" consent it adds or updates).
 */
class MarketingConsentHook {
    init {
        queued++
    }

    companion object {
        @JvmStatic
        var queued = 0
            private set
    }
}
