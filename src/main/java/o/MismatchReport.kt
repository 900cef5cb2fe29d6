package o

/**
 * A mismatch an integrity block found: the two values it compared, its check code and the values it
 * gathered (none for the checks that gather nothing).
 */
open class MismatchReport @JvmOverloads constructor(
    val expected: Int,
    val actual: Int,
    val code: Int,
    val details: List<Any?> = emptyList()
) {
    /** The gathered values, as the Java blocks read them (a list handed on to the reporter). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val lines: List<String> = details as List<String>

    fun packedValue(): Long = (expected.toLong() shl 32) or (actual.toLong() and 0xffffffffL)

    fun packedCode(): Long = packedValue()
}

/** The mismatches reported in this process. */
object MismatchReports {
    @JvmField
    val reports = ArrayList<MismatchReport>()

    @JvmStatic
    fun submit(report: MismatchReport) {
        reports.add(report)
    }
}

/** Takes the mismatches that integrity blocks report: they are kept with the others of this process. */
object MismatchHandler {
    @JvmStatic
    fun handle(report: MismatchReport) = MismatchReports.submit(report)
}
