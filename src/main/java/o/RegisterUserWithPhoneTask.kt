package o

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing resolves. */
object RegisterUserWithPhoneTask {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun lookupClass(a: Int, b: Char, c: Int): Any? = null
}
