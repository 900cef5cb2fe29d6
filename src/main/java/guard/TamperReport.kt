package guard

/** A mismatch an integrity block found: the two values it compared and its check code. */
class TamperReport(val actual: Int, val expected: Int, val code: Int) {
    val details: List<String> = listOf(actual.toString(), expected.toString(), code.toString())

    fun checksum(): Long = (expected.toLong() shl 32) or (actual.toLong() and 0xffffffffL)
}

/** The mismatches reported in this process. */
object TamperReporter {
    @JvmField
    val reports = ArrayList<TamperReport>()

    @JvmStatic
    fun collect(report: TamperReport) {
        reports.add(report)
    }
}
