package o

import kotlin.jvm.functions.Function0

/**
 * Click callback for the station finder section: it creates AppConfig if needed, then opens the
 * station finder with false and a slide-right transition.
 */
internal object StationFinderClickHandler : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        val menu1 = AppConfig.instance!!.stationFinderNavigator
        val hint = TransitionType.SLIDE_RIGHT
        menu1.openStationFinder(false, hint)
    }
}
