package shared

/** The result of an integrity block's comparison: the two values and its check code. */
class IntegrityResult(val actual: Int, val expected: Int, val code: Int) {
    val details: List<Any?> = listOf(actual, expected, code)

    fun packedValue(): Long = (expected.toLong() shl 32) or (actual.toLong() and 0xffffffffL)
}
