package o

/** A mismatch report and the process's list of them, under the names the defaults provider and the video player use. */
typealias CheckResult = MismatchReport
typealias CheckEvent = MismatchReport
typealias ResultRecorder = MismatchReports
typealias CheckEventBus = MismatchReports

fun MismatchReport.identifier() = packedValue()

fun MismatchReport.getKey() = packedValue()

val MismatchReport.values: List<Any?>
    get() = details

fun MismatchReports.record(report: MismatchReport) = submit(report)

fun MismatchReports.post(report: MismatchReport) = submit(report)
