package o

import io.reactivex.functions.Consumer

class TokenErrorConsumer(private val presenter: TextModalDialogPresenter) :
    Consumer<Throwable> {
    /**
     * The throwable is ignored, so every fetch failure takes the same error path.
     */
    override fun accept(t: Throwable?) {
        TextModalDialogPresenter.handleError(presenter)
    }
}
