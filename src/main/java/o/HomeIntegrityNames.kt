package o

/**
 * The integrity blocks' runtime under the names the home presenter (o/RatingDialogFragment.kt) and the payment
 * results (mbasslibrary/model/Payload.kt) call it by: there is no hidden class table in the tree, so nothing loads;
 * a mismatch they report is kept with the process's others (MismatchReports).
 */
object EncryptedClasses {
    @JvmField
    val cache = ReflectionCache.methods

    @JvmStatic
    fun load(a: Int, b: Char, c: Int): Any? = ReflectionCache.loadClass(a, b, c)
}

object ReflectionHelper {
    @JvmField
    val methodCache = ReflectionCache.methods

    @JvmStatic
    fun resolveClass(a: Int, b: Char, c: Int): Any? = ReflectionCache.loadClass(a, b, c)
}

/** Loop state of an integrity block's string decoder (its position in the encoded characters). */
class DecodeCursor {
    @JvmField
    var index = 0

    @JvmField
    var position = 0

    @JvmField
    var length = 0
}

/** A mismatch the home presenter's blocks report without details. */
fun IntegrityReport(expected: Int, actual: Int, code: Int): IntegrityReport = IntegrityReport(expected, actual, code, emptyList())

/** The report's packed value, as the home presenter's blocks read it. */
fun IntegrityReport.code(): Long = packedValue()

/** Keeps a mismatch with the process's others, as the home presenter's blocks hand it on. */
fun IntegrityReporter.record(report: MismatchReport) = MismatchReports.submit(report)

/** A mismatch the payment results' blocks found, with the values they gathered (as a MismatchReport: [report]). */
class EventSet @JvmOverloads constructor(expected: Int, actual: Int, code: Int, val details: List<String> = emptyList()) {
    val report = MismatchReport(expected, actual, code, details)

    fun packedValue(): Long = report.packedValue()
}

object EventSetReader {
    @JvmStatic
    fun read(set: EventSet) = MismatchReports.submit(set.report)
}
