package integrity

import o.MismatchReport
import o.MismatchReports

/** An RxJava consumer of the errors no subscriber took (the integrity error consumer is one). */
interface ErrorConsumer : io.reactivex.functions.Consumer<Any?>

/** The hidden runtime's end-of-check call; the tree holds no hidden runtime, so nothing runs. */
object CheckFlow {
    @JvmStatic
    fun complete() {
    }
}

/** Loop state of the integrity error consumer's decoder. */
class DecodeCursor {
    @JvmField
    var index = 0

    @JvmField
    var length = 0
}

/** A mismatch report (o/MismatchReport.kt) under the name the integrity error consumer uses. */
class IntegrityReport(expected: Int, actual: Int, code: Int, details: List<Any?>) :
    MismatchReport(expected, actual, code, details) {
    @JvmField
    val messages: List<String> = lines
}

/** The process's list of mismatch reports, under the name the integrity error consumer uses. */
object ReportSink {
    @JvmStatic
    fun submit(report: MismatchReport) = MismatchReports.submit(report)
}
