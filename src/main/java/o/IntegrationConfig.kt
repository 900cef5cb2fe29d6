package o

/** The Google Assistant (App Actions) integration: how an Assistant request is taken into the app. */
object IntegrationConfig {

    /** Starts a new Assistant navigation: a page that an earlier request left unopened is dropped. */
    @JvmStatic
    fun prepareNavigation() {
        AssistantNavigator.reset()
    }
}
