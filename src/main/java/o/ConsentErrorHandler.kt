/*
 * Rx error callback that passes any consent-request failure to the presenter and ignores the
 * throwable.
 */
package o

import io.reactivex.functions.Consumer

class ConsentErrorHandler(private val target: TermsPresenterImpl) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        target.handleConsentError()
    }

}
