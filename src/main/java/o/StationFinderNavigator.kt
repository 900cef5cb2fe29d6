package o

import app.ActionButtonsFactory
import app.StationSearch
import app.TransitionType

/** Opens the station finder. */
class StationFinderNavigator {

    /** Whether the station finder was last opened from a link. */
    var openedFromDeeplink = false
        private set

    /** Opens the station finder through the app's station finder entry (the one the landing page's button opens). */
    fun openStationFinder(addToBackStack: Boolean, transition: TransitionType) {
        if (ActionButtonsFactory.sActionButtonsFactory == null) {
            ActionButtonsFactory.sActionButtonsFactory = ActionButtonsFactory()
        }
        ActionButtonsFactory.sActionButtonsFactory.menu.show(addToBackStack, transition)
    }

    /** Whether the station finder opens on the closest station (as the landing page's closest-station button sets it). */
    fun isClosestStationEnabled(): Boolean = StationSearch.currentMode == StationSearch.Mode.Closest

    companion object {
        /** Opens the station finder, telling it whether a link opened it. */
        fun StationFinderNavigator.open(addToBackStack: Boolean, fromDeeplink: Boolean = false) {
            openedFromDeeplink = fromDeeplink
            openStationFinder(addToBackStack, TransitionType.SLIDE_RIGHT)
        }
    }
}
