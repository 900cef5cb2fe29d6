package app

/**
 * The actions a screen offers to app shortcuts and quick actions: the current screen registers
 * one action per type, and a triggered type runs the registered action.
 */
object ButtonSchemes {

    enum class ButtonSchemeType {
        STATION_FINDER,
        REGISTRATION,
        ADD_CARD,
        HOME_SCREEN,
        PLAY_VIDEO,
        CLOSEST_STATION
    }

    class ButtonScheme(val type: ButtonSchemeType, val action: () -> Unit)

    private val schemes = LinkedHashMap<ButtonSchemeType, ButtonScheme>()

    /** Whether the home tab is the one selected; set by the navigation. */
    @JvmStatic
    var homePageSelected = false

    /** Replaces the registered actions with [buttonSchemes]. */
    @JvmStatic
    fun setSchemes(vararg buttonSchemes: ButtonScheme) {
        schemes.clear()
        buttonSchemes.forEach { schemes[it.type] = it }
    }

    /** Runs the action registered for [type]; false when none is. */
    @JvmStatic
    fun trigger(type: ButtonSchemeType): Boolean {
        val scheme = schemes[type] ?: return false
        scheme.action()
        return true
    }

    /** Reports the use of [type] to analytics. */
    @JvmStatic
    fun trackSchemeTriggered(type: ButtonSchemeType) {
        EventLogger.logEvent("ButtonSchemeTriggered", mapOf("type" to type.name))
    }

    @JvmStatic
    fun isHomePageSelected(): Boolean = homePageSelected
}
