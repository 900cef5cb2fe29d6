package internal

// The feedback service's answer (feedbacklibrary/.../receive/response/Result.java) names these under `internal`:
// its integrity block's report and decoder state. They compile and decode nothing (no hidden table in the tree).

/** A mismatch an integrity block found (o.MismatchReport), under the name the feedback answer gives it. */
class CheckReport(expected: Int, actual: Int, code: Int) : o.MismatchReport(expected, actual, code) {
    @JvmField
    val entries: List<String> = lines

    fun getValue(): Long = packedValue()
}

/** The process's mismatch reports, as the feedback answer hands a report on. */
object CheckCollector {
    @JvmStatic
    fun collect(report: o.MismatchReport) = o.MismatchReports.submit(report)
}

/** The working state of the feedback answer's name decoder (pair index, the pair, their rows and columns). */
class CipherState {
    @JvmField var index = 0
    @JvmField var first = 0.toChar()
    @JvmField var second = 0.toChar()
    @JvmField var firstRow = 0
    @JvmField var secondRow = 0
    @JvmField var firstColumn = 0
    @JvmField var secondColumn = 0
}
