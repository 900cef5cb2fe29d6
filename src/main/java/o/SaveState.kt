/*
 * Every variant bases equals and hashCode on its single source field alone, so two instances built
 * from equal data compare equal. Transition decides in its initializer whether a separate path is
 * needed and keeps it in roundedPath. Bare has no constructor argument, so its path must be
 * assigned before it is compared or hashed.
 */
package o

/**
 * Shape held either as a rectangle, as a rounded rectangle or as a path.
 *
 * A rounded rectangle whose corners do not all share the same radius also gets a path
 * built from it.
 */
sealed class SaveState {
    class Path(
        @JvmField val path: RectBounds
    ) : SaveState()  {
        override public fun equals(other: Any?) : Boolean {
            return when {
                (this === other) -> {
                    true
                }
                (other is Path) -> {
                    if (path != other.path) return false

                    true
                }
                else -> false
            }
        }
        override public fun hashCode() : Int {
            return path.hashCode()
        }
    }
    class Transition(
        @JvmField val callback: RoundedBounds
    ) : SaveState() {
        @JvmField
        val roundedPath : PathOps?
        init {
            // Radii count as uniform when all four x radii match and all four y radii match, even
            // if x differs from y. For example, every corner at 4 by 8 gives null, but one corner
            // at 4 by 6 builds a path.
            if ((
                    callback.topLeftRadius.x ==
                            callback.topRightRadius.x &&
                                callback.topRightRadius.x ==
                                callback.bottomRightRadius.x &&
                                callback.bottomRightRadius.x ==
                                callback.bottomLeftRadius.x) &&
                            (
                                    callback.topLeftRadius.y ==
                                            callback.topRightRadius.y &&
                                                callback.topRightRadius.y ==
                                                callback.bottomRightRadius.y &&
                                                callback.bottomRightRadius.y ==
                                                callback.bottomLeftRadius.y)) {

                roundedPath = null
            } else {
                // A new PlatformPath receives the whole rounded rectangle through addRect.
                roundedPath = PlatformPath().let {
                    it.addRect(callback)
                    return@let it
                }
            }
        }
        /**
         * Comparing callback alone is enough because roundedPath is derived only from it.
         */
        override public fun equals(other: Any?) : Boolean {
            return when {
                (this === other) -> {
                    true
                }
                (other is Transition) -> {
                    if (callback != other.callback) return false

                    true
                }
                else -> false
            }
        }
        override public fun hashCode() : Int {
            return callback.hashCode()
        }
    }
    class Bare protected constructor() : SaveState() {
        /**
         * Because path is lateinit, equals and hashCode throw UninitializedPropertyAccessException
         * until it is set, unless equals is given the same instance.
         */
        lateinit var path: PathOps
        override public fun equals(other: Any?) : Boolean {
            return when {
                (this === other) -> {
                    true
                }
                (other is Bare) -> {
                    if (path != other.path) return false

                    true
                }
                else -> false
            }
        }
        override public fun hashCode() : Int {
            return path.hashCode()
        }
    }
}
