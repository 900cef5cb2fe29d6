package o

class ServiceCallAction(
    private val mAppThemeProvider: ServiceProvider,
    private val mActivityEvent: ClientIdentity,
    private val mActivityEventWhenStopped: () -> Any?
) : () -> Any? {
    /**
     * Looks up HomeViewModel by its class token and returns the result unchanged.
     */
    override operator fun invoke(): Any? {
        // Prefer the provider's own scope; otherwise fall back to the one held by its configuration.
        return (if (mAppThemeProvider is ExtraArgsProvider) (mAppThemeProvider as ExtraArgsProvider).extraArgs else mAppThemeProvider.serviceHolder().config.mTrackingKeys)
            .request(ClassTokens.of(HomeViewModel::class.java), mActivityEvent, mActivityEventWhenStopped)
    }
}
