package app

/**
 * How the station finder searches when it opens next: all stations or the closest one.
 */
object StationSearch {

    enum class Mode { Default, Closest }

    @JvmStatic
    var currentMode = Mode.Default
        private set

    @JvmStatic
    fun setMode(newMode: Mode) {
        currentMode = newMode
    }
}
