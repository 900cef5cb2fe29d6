package shared

/** The integrity results processed in this process. */
object IntegrityChecker {
    @JvmField
    val results = ArrayList<IntegrityResult>()

    @JvmStatic
    fun process(result: IntegrityResult) {
        results.add(result)
    }
}
