package o

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing resolves. */
object ClassResolver {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun resolve(a: Int, b: Char, c: Int): Any? = null

    /** The same cache and lookup as the fuel card activation check (app/AddFuelCardFragment.kt) names them. */
    @JvmField
    val memberCache = methodCache

    @JvmStatic
    fun resolveClass(a: Int, b: Char, c: Int): Any? = null
}
