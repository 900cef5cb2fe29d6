package shared

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ReflectionHelper {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmField
    val methods = methodCache

    @JvmStatic
    fun loadClass(a: Int, b: Char, c: Int): Any? = null
}
