package o

/** Callback that does nothing. */
internal object NoOpAction : () -> Unit {
    /**
     * Deliberately empty, so invoking it any number of times is harmless.
     */
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {}
}
