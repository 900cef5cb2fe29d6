package o

/**
 * A convenience object containing functions to create / access
 * various converters.
 */
object Identity {
    /**
     * Creates a converter that saves with [save] and restores with [restore].
     */
    @JvmStatic
    fun <Original, Saveable : Any> create(
        save: (SaveScope, Original) -> Saveable?,
        restore: (Saveable) -> Original
    ): Converter<Original, Saveable> =
        FunctionConverter(save, restore)

    /**
     * A simple converter that doesn't change the values in any way.
     */
    private val converter = FunctionConverter<Any?, Any>(
        { _, value -> value },
        { value -> value }
    )

    /**
     * One shared converter serves every T; the unchecked cast holds because both functions return
     * the value unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> identity(): Converter<T, Any> =
        converter as Converter<T, Any>
}
