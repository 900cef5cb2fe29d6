package o

/** A mismatch report and the process's list of them, under the names the defaults provider and the video player use. */
/** A mismatch report under the name the defaults provider and the barcode dialog's start (Java: a class) use. */
open class CheckResult @JvmOverloads constructor(expected: Int, actual: Int, code: Int, details: List<Any?> = emptyList()) :
    MismatchReport(expected, actual, code, details) {
    @JvmField
    val values: List<String> = this.details
}

/** Takes the mismatches of the barcode dialog's start: kept with the others of this process. */
object CheckResultHandler {
    @JvmStatic
    fun handle(report: MismatchReport) = MismatchReports.submit(report)
}
typealias CheckEvent = MismatchReport
typealias ResultRecorder = MismatchReports
typealias CheckEventBus = MismatchReports

fun MismatchReport.identifier() = packedValue()

fun MismatchReport.getKey() = packedValue()

val MismatchReport.values: List<Any?>
    get() = details

fun MismatchReports.record(report: MismatchReport) = submit(report)

fun MismatchReports.post(report: MismatchReport) = submit(report)
