package protection

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ClassResolver {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun resolveClass(length: Int, key: Char, offset: Int): Any? = null
}

/** The key and position of an integrity block's string decoder. */
class DecryptState {
    @JvmField
    var key = 0

    @JvmField
    var index = 0
}

/** A mismatch an integrity block found: the two values it compared, its check code and what it gathered. */
class IntegrityReport(val actual: Int, val expected: Int, val code: Int, findings: List<Any?>) {
    /** What the block gathered (its decoded names), as the block reads them back. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val details: List<String> = findings as List<String>

    fun packedValue(): Long = (expected.toLong() shl 32) or (actual.toLong() and 0xffffffffL)
}

/** The mismatches reported in this process. */
object ReportProcessor {
    @JvmField
    val reports = ArrayList<IntegrityReport>()

    @JvmStatic
    fun process(report: IntegrityReport) {
        reports.add(report)
    }
}
