package guard

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object DynamicClasses {
    @JvmField
    val methodCache = HashMap<Int, Any?>()

    @JvmStatic
    fun load(length: Int, key: Char, offset: Int): Any? = null
}
