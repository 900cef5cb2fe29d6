package util

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ReflectionCache {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = null
}

/** The position of an integrity block's string decoder in its encoded characters. */
class DecodeCursor {
    @JvmField
    var position = 0
}

/** A mismatch an integrity block found: the two values it compared, its check code and what it gathered. */
class IntegrityEvent(val actual: Int, val expected: Int, val code: Int, @JvmField val details: List<String>) {
    fun getEventId(): Long = (expected.toLong() shl 32) or (actual.toLong() and 0xffffffffL)
}

/** The mismatches reported in this process. */
object IntegrityReporter {
    @JvmField
    val events = ArrayList<IntegrityEvent>()

    @JvmStatic
    fun report(event: IntegrityEvent) {
        events.add(event)
    }
}
