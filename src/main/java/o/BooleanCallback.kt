package o

internal object BooleanCallback : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Forwards to handle, so changing handle changes this callback.
        this.handle(value)
    }

    // The value is ignored.
    fun handle(value: Boolean) {
    }
}
