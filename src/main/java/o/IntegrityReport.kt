package o

/**
 * A mismatch an integrity block found (MismatchReport), under the name the More tab, the settings
 * screen and other blocks give it, with the members they read.
 */
class IntegrityReport(expected: Int, actual: Int, code: Int, details: List<Any?>) :
    MismatchReport(expected, actual, code, details) {

    @JvmField
    val values: List<String> = lines

    val messages: List<String>
        get() = lines

    fun statusBits(): Long = packedValue()

    /** The gathered values, as the feedback form's block hands them on. */
    @JvmField
    val entries: List<String> = lines

    fun getFlags(): Long = packedValue()
}

/** The process's mismatch reports (MismatchReports), as the More tab hands a report on. */
object IntegrityReports {
    @JvmStatic
    fun prepare(report: MismatchReport) = MismatchReports.submit(report)
}

/** The process's mismatch reports (MismatchReports), as the settings screen hands a report on. */
object IntegrityReporter {
    @JvmStatic
    fun read(report: MismatchReport) = MismatchReports.submit(report)

    /** The same, as the station list hands a report on. */
    @JvmStatic
    fun report(report: MismatchReport) = MismatchReports.submit(report)

    /** The same, as the feedback form hands a report on. */
    @JvmStatic
    fun submit(report: MismatchReport) = MismatchReports.submit(report)
}

/**
 * Hidden-class runtime of the integrity blocks, under the name the settings screen calls it by:
 * there is no hidden class table in the tree, so nothing loads.
 */
object RuntimeLoader {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = null
}
