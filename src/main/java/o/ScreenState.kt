package o

/**
 * To contain the screen states
 */
enum class ScreenState {
    /**
     * Only two states, so a when over this enum needs just these branches to be exhaustive.
     */
    DASHBOARD,
    PROGRESS
}
