package o

/**
 * A mismatch an integrity block found: the two values it compared, its check code and the values it
 * gathered (none for the checks that gather nothing).
 */
open class MismatchReport @JvmOverloads constructor(
    val expected: Int,
    val actual: Int,
    val code: Int,
    details: List<Any?> = emptyList()
) {
    /** The gathered values (the blocks read them as the field or through this getter). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val details: List<String> = details as List<String>

    fun getDetails(): List<String> = details

    /** The gathered values, as the Java blocks read them (a list handed on to the reporter). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val lines: List<String> = details as List<String>

    fun packedValue(): Long = (expected.toLong() shl 32) or (actual.toLong() and 0xffffffffL)

    fun packedCode(): Long = packedValue()

    fun getPackedValue(): Long = packedValue()

    fun getPackedCode(): Long = packedValue()

    fun getId(): Long = packedValue()

    fun computeCode(): Long = packedValue()

    fun code(): Long = packedValue()
}

/** The mismatches reported in this process. */
object MismatchReports {
    @JvmField
    val reports = ArrayList<MismatchReport>()

    @JvmStatic
    fun submit(report: MismatchReport) {
        reports.add(report)
    }

    @JvmStatic
    fun prepare(report: MismatchReport) = submit(report)
}

/** Takes the mismatches that integrity blocks report: they are kept with the others of this process. */
object MismatchHandler {
    @JvmStatic
    fun handle(report: MismatchReport) = MismatchReports.submit(report)
}

/** Takes the mismatches that integrity blocks report (prepare: before the report is sent on); kept with the others. */
object MismatchReporter {
    @JvmStatic
    fun prepare(report: MismatchReport) = MismatchReports.submit(report)

    @JvmStatic
    fun report(report: MismatchReport) = MismatchReports.submit(report)
}

/** The position of an integrity block's string decoder in its encoded characters, and its unpacking of them. */
class CharDecoderState {
    @JvmField
    var position = 0

    @JvmField
    var offset = 0

    companion object {
        /** The encoded characters [source] (none in the tree) unpacked for [count] characters: a copy of them. */
        @JvmStatic
        fun unpack(key: Long, source: CharArray, count: Int): CharArray = source.copyOf()
    }
}
