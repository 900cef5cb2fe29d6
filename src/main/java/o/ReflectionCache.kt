package o

/**
 * Hidden-class runtime of the integrity blocks, under the names the video screens and the defaults
 * provider call it by: there is no hidden class table in the tree, so nothing loads.
 * (o/ReflectionCache.java, a copy of AppCompat's ResourcesFlusher, stays out of the build.)
 */
object ReflectionCache {
    @JvmField
    val methods = HashMap<Int, Any?>()

    @JvmField
    val memberCache = methods

    @JvmField
    val methodCache = methods

    @JvmField
    val cache = methods

    @JvmStatic
    fun loadClass(a: Int, b: Char, c: Int): Any? = null

    @JvmStatic
    fun lookup(a: Int, b: Char, c: Int): Any? = null

    @JvmStatic
    fun findClass(a: Int, b: Char, c: Int): Any? = null
}

typealias ClassCache = ReflectionCache
