/*
 * RxJava error handler that ignores the throwable and has the presenter show its stored event.
 */
package o

import io.reactivex.functions.Consumer

class AccountEventErrorConsumer(
    private val presenter: AccountPresenter,
    private val event: ConnectionIssueType
) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        AccountPresenter.showEvent(presenter, event)
    }
}
