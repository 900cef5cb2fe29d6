package o

import guard.DynamicClasses

/**
 * Hidden-class runtime of the integrity blocks under the name o/LabelStringDecoder.java calls it by (as
 * guard/RuntimeClasses.kt): no hidden class table is in the tree, so nothing loads.
 */
object MethodCache {
    @JvmField
    val cache = DynamicClasses.methodCache

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = DynamicClasses.load(length, key, offset)
}
