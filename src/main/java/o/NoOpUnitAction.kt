package o

/** Callback that does nothing. */
internal object NoOpUnitAction : () -> Unit {
    /**
     * Deliberately empty, so invoking it any number of times is harmless.
     */
    override fun invoke() {}
}
