package o

import kotlin.jvm.functions.Function0

/**
 * Callback for the settings row: it creates a new settings fragment, pushes it with a slide-right
 * transition through the navigation wrapper, and only then records a settings_screen event.
 */
internal object SettingsClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        val navigationWrapper = AppConfig.instance!!.navigationWrapperI
        val settingsFragment = SettingsScreens.createSettingsFragment()
        navigationWrapper.navigateTo(settingsFragment, true, false, TransitionType.SLIDE_RIGHT)
        EventTracker.track("settings_screen")
    }
}
