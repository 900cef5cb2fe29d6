package o

/**
 * Hands the number from the dialog button to database.onCallNow.
 */
internal class CardLinkErrorAction(private val presenter: CardLinkPresenter) : (String) -> Unit {
    override fun invoke(s: String) = callNumber(s)
    /**
    * Runs when the "CALL NOW" button of the link error dialog is pressed.
    */
    fun callNumber(number: String) {
        presenter.database.onCallNow(number)
    }
}
