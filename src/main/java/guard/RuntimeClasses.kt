package guard

/**
 * Hidden-class runtime of the integrity blocks under the name app/ServerConfig.java calls it by (as Java sees it; the
 * Kotlin files of `app` and `o` name [DynamicClasses] `RuntimeClasses` through type aliases): no hidden class table is
 * in the tree, so nothing loads.
 */
object RuntimeClasses {
    @JvmField
    val methodCache = DynamicClasses.methodCache

    @JvmStatic
    fun load(length: Int, key: Char, offset: Int): Any? = DynamicClasses.load(length, key, offset)
}
