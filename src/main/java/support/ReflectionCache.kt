package support

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ReflectionCache {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = null
}

/** The position of an integrity block's string decoder in its encoded characters. */
class DecodeState {
    @JvmField
    var index = 0
}

/** A mismatch an integrity block found: the two values it compared, its check code and what it gathered. */
class ToastSet(val expected: Int, val current: Int, val code: Int, @JvmField val messages: List<String>) {
    fun packedValue(): Long = (expected.toLong() shl 32) or (current.toLong() and 0xffffffffL)
}

/** The mismatches reported in this process. */
object ToastSetHandler {
    @JvmField
    val reported = ArrayList<ToastSet>()

    @JvmStatic
    fun handle(toastSet: ToastSet) {
        reported.add(toastSet)
    }
}
