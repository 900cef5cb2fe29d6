package guard

/** A mismatch an integrity block found: the two values it compared, its check code and the details gathered for it. */
class MismatchReport(val actual: Int, val expected: Int, val check: Int) {
    val details = ArrayList<String>()

    /** The two compared values packed into one number (actual high, expected low). */
    fun code(): Long = (actual.toLong() shl 32) or (expected.toLong() and 0xffffffffL)
}
