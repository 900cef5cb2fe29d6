package o

/**
 * Wraps presenter.database.read() as a no-argument callback for a dialog button.
 */
internal class RetryAction(private val presenter: CardLinkPresenter) : () -> Unit {
    override fun invoke() = read()
    /**
    * Runs when the "OK" button of the link error dialog is pressed.
    */
    fun read() {
        presenter.database.read()
    }
}
