package internal

import o.MismatchReport
import o.MismatchReports

/** A marker the low-memory callbacks carry; it declares nothing that they implement. */
interface RuntimeHook

/** The process's list of mismatch reports (o/MismatchReport.kt), under the name the low-memory callbacks use. */
object ReportCollector {
    @JvmStatic
    fun collect(report: MismatchReport) = MismatchReports.submit(report)
}
