package o

/** A collector that ignores every value it receives. */
object NoOpHandler : ValueCollector<Any?> {
    /**
     * Returns without suspending and discards the value.
     */
    override suspend fun emit(value: Any?) {
    }
}
