package common

import o.MismatchReport
import o.MismatchReports

/**
 * The integrity blocks' runtime under the names the payment models' blocks (mbasslibrary/model/AdditionalDataValidation.kt)
 * call it by: there is no hidden class table in the tree, so nothing resolves; a mismatch is kept with the others.
 */
typealias ClassResolver = o.ClassResolver

/** Working state of those blocks' pair-wise decoder. */
class DigraphState {
    @JvmField
    var index = 0

    @JvmField
    var first = '\u0000'

    @JvmField
    var second = '\u0000'

    @JvmField
    var firstRow = 0

    @JvmField
    var firstColumn = 0

    @JvmField
    var secondRow = 0

    @JvmField
    var secondColumn = 0
}

/** A mismatch those blocks found, with the values they gathered. */
class IntegrityEvent(expected: Int, actual: Int, code: Int, details: List<String>) : MismatchReport(expected, actual, code, details) {
    fun eventCode(): Long = packedValue()
}

object EventReporter {
    @JvmStatic
    fun report(event: MismatchReport) = MismatchReports.submit(event)
}
