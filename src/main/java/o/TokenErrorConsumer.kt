/*
 * Turns any token request error into a failed sign-in through clearSession.
 */
package o

import io.reactivex.functions.Consumer

/**
 * Consume error
 */
class TokenErrorConsumer (private val presenter: OAuthWebPresenter): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        OAuthWebPresenter.clearSession(presenter)
    }
}
