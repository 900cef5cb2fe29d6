/*
 * Confirms the terms in two chained Rx steps: it fetches consents and saves them, then sends a
 * consent request. Both steps subscribe on the provider's subscribe scheduler and are observed on
 * its observe scheduler. Progress is switched on at the start. It is switched off on success or on
 * either failure, and failures reach the handle methods through IdentityErrorHandler and
 * ConsentErrorHandler.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

class TermsPresenterImpl(
    private val context: Context,
    private val consentRepository: ConsentRepository,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<TermsView>(), TermsPresenterApi {

    private val tag: String = "BaseRegisterSocialTermsPresenterImpl"
    override fun confirmTerms() {
        view?.setProgressVisible(true)
        subscription.add(
            consentRepository.fetchConsents(context)
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .observeOn(schedulerProvider.observeScheduler())
                .subscribe({ consents ->
                    consentRepository.saveConsents(consents)
                    // The send starts only after a successful fetch and save, and is added to the
                    // same subscription container as the fetch.
                    subscription.add(
                        consentRepository.consentRequest(context).send(context)
                            .subscribeOn(schedulerProvider.subscribeScheduler())
                            .observeOn(schedulerProvider.observeScheduler())
                            .subscribe({
                                view?.setProgressVisible(false)
                                view?.onTermsConfirmed()
                            },
                                ConsentErrorHandler(this)))
                }, IdentityErrorHandler(this))
        )
    }

    /**
     * Both handlers do the same thing: they stop progress and show the generic error dialog.
     */
    fun handleConsentError() {
        view?.setProgressVisible(false)
        view?.showError()
    }

    fun handleIdentityError() {
        view?.setProgressVisible(false)
        view?.showError()
    }
}
