package internal

import com.bp.mobile.bpme.aus.R

// The registration's PIN field (registrationlibrary/view/PinEditText.java) names these under the package `internal`.

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing resolves. */
object ClassResolver {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun resolve(a: Int, b: Char, c: Int): Any? = null

    /** The same, as the feedback service's answer names them. */
    @JvmField
    val memberCache = HashMap<Int, Any?>()

    @JvmStatic
    fun resolveClass(a: Int, b: Char, c: Int): Any? = null
}

/** A position that the integrity blocks' decode loops advance. */
class IndexHolder {
    @JvmField
    var index = 0

    @JvmField
    var read = 0
}

/** A mismatch an integrity block found (MismatchReport), under the name the PIN field gives it. */
class IntegrityReport(expected: Int, actual: Int, code: Int, details: List<Any?>) :
    o.MismatchReport(expected, actual, code, details) {
    @JvmField
    val messages: List<String> = lines

    fun getCode(): Long = packedValue()
}

/** The process's mismatch reports, as the PIN field hands a report on. */
object ReportDispatcher {
    @JvmStatic
    fun dispatch(report: o.MismatchReport) = o.MismatchReports.submit(report)
}

/** The PIN field's attributes (declare-styleable PinEntry). */
object Styleable {
    object PinEntry {
        @JvmField
        val attrs: IntArray = R.styleable.PinEntry

        @JvmField
        val animation: Int = R.styleable.PinEntry_pinAnimationType

        @JvmField
        val strokeWidth: Int = R.styleable.PinEntry_pinLineStroke

        @JvmField
        val activeStrokeWidth: Int = R.styleable.PinEntry_pinLineStrokeSelected

        @JvmField
        val spacing: Int = R.styleable.PinEntry_pinCharacterSpacing

        @JvmField
        val underlineOffset: Int = R.styleable.PinEntry_pinTextBottomPadding

        @JvmField
        val filled: Int = R.styleable.PinEntry_pinBackgroundIsSquare

        @JvmField
        val underlineDrawable: Int = R.styleable.PinEntry_pinBackgroundDrawable
    }
}
