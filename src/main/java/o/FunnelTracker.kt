/*
 * Holds the one funnel that setCurrent last stored and exposes its label to Java as a static
 * getter. The label is null until setCurrent is first called.
 */
package o

object FunnelTracker {

    private var current: Funnel? = null

    @JvmStatic
    val currentLabel: String?
        get() = current?.label

    @JvmStatic
    fun setCurrent(funnel: Funnel) {
        current = funnel
    }

    enum class Funnel(val label: String) {
        FUELLING("fuelling"),
        STATION_FINDER("station_finder_closest_station_details"),
        MY_REWARDS("my_rewards"),
        SPEND_CHALLENGE("spend_challenge")
    }
}
