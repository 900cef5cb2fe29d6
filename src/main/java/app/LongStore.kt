/*
 * Holds one process-wide mutable Long, starting at zero, with static accessors.
 */
package app

object LongStore {
    @JvmStatic
    var value = 0L
}
