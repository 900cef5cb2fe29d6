package o

import io.reactivex.functions.Consumer

/** The burn-token login's failed exchange (o/TokenErrorConsumer.kt is the Qantas link's, another class of that name). */
class BurnTokenErrorConsumer(private val presenter: TextModalDialogPresenter) :
    Consumer<Throwable> {
    /**
     * The throwable is ignored, so every fetch failure takes the same error path.
     */
    override fun accept(t: Throwable?) {
        TextModalDialogPresenter.handleError(presenter)
    }
}
