/*
 * Exposes System.nanoTime as a static call for measuring elapsed time.
 */
package o

object MonotonicClock {
    @JvmStatic
    fun nanoTime(): Long {
        return System.nanoTime()
    }
}
