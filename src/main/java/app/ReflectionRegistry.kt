package app

/**
 * Hidden-class runtime used by the integrity blocks. The hidden classes are not part of the
 * app, so nothing is loaded: [loadClass] answers null.
 */
object ReflectionRegistry {
    @JvmField
    val cache = HashMap<Int, Any?>()

    @JvmField
    val methodCache = cache

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = null

    @JvmStatic
    fun resolveClass(length: Int, key: Char, offset: Int): Any? = null
}
