package guard

import o.MismatchReport
import o.MismatchReports

// The integrity block of the station filter screen (app/BaseStationFilterFragment.java) under the names it calls.

/** A mismatch the block found, with no values of its own to report. */
class IntegrityReport(expected: Int, actual: Int, code: Int) : MismatchReport(expected, actual, code, emptyList())

/** The process's mismatch reports (MismatchReports). */
object IntegrityMonitor {
    @JvmStatic
    fun record(report: MismatchReport) = MismatchReports.submit(report)
}

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ClassProvider {
    @JvmField
    val methodCache = shared.ReflectionHelper.methodCache

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = shared.ReflectionHelper.loadClass(length, key, offset)
}
