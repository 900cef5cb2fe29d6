/*
 * Provides now(), the current wall-clock time in epoch milliseconds.
 */
package o

import java.text.SimpleDateFormat
import java.util.Locale

private val timeFormat by lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT) }

fun now(): Long {
    return System.currentTimeMillis()
}
