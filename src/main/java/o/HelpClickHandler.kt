/*
 * Click callback for the help row: it pushes a new help fragment with a slide-right transition,
 * and only after navigating does it record a help_section event.
 */
package o

import kotlin.jvm.functions.Function0

internal object HelpClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.navigateTo(
            HelpScreens.createHelpFragment(), true, false, TransitionType.SLIDE_RIGHT
        )
        EventTracker.track("help_section")
    }
}
