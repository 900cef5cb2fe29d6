/*
 * Rx error callback that passes any consent-fetch failure to the presenter and ignores the
 * throwable.
 */
package o

import io.reactivex.functions.Consumer

class IdentityErrorHandler(private val target: TermsPresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        target.handleIdentityError()
    }

}
