package o

/**
 * Provides the core API with the default settings of the base provider.
 */
object CoreApiProvider : BaseApiProvider<CoreApi>() {

    /**
     * The API is created once, on the first getQuestion call, and then reused.
     */
    private val lazyValue = lazy {
        create(CoreApi::class.java)
    }

    @JvmStatic
    fun getQuestion() =
        lazyValue.value
}
