package guard

/** Hidden-class runtime of the integrity blocks: there is no hidden class table in the tree, so nothing loads. */
object ClassRegistry {
    @JvmField
    val memberCache = HashMap<Int, Any?>()

    @JvmStatic
    fun loadClass(length: Int, key: Char, offset: Int): Any? = null
}
