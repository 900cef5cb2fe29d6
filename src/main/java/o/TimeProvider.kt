/*
 * Returns the time from clock, which defaults to System.currentTimeMillis through
 * CurrentTimeMillis.
 */
package o

object TimeProvider {
    private var clock: kotlin.jvm.functions.Function0<Long> = CurrentTimeMillis.INSTANCE

    @JvmStatic
    fun now(): Long {
        return clock.invoke()
    }
}
