/*
 * Runnable that repeats the presenter's link call with its stored value and email.
 */
package o

class DeferredLinkTask(private val presenter: CardLinkPresenter,
                       private val value: String,
                       private val email: String
) : Runnable {
    override fun run() {
        presenter.read(value, email)
    }
}
