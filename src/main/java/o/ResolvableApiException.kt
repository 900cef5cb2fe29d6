package o

/**
 * Writer that ignores every value written to it.
 */
private object ResolvableApiException : CallbackWriter<Any?> {
    override val callback: AvailabilityCallback = DefaultAvailabilityCallback as AvailabilityCallback

    /**
     * Values are discarded; nothing is stored or forwarded.
     */
    override fun write(value: Any?) {}
}
