package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Completable

/**
 * The updated terms screen: it asks for the documents whose latest versions the user has not accepted
 * (UpdatedTermsCheck.pending), and accepting stores those versions as the user's consents at the identity service.
 */
class UpdatedTermsConditionsPresenterImpl(
    private val context: Context,
    termsView: UpdatedTermsConditionsView,
    private val consents: ConsentConfig,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<UpdatedTermsConditionsView>(), UpdatedTermsConditionsPresenter {

    init {
        // The screen hands itself over when it makes its presenter.
        initView(termsView)
    }

    private var displayedFromSecurityFlow = false

    override fun setDisplayedFromSecurityFlow(displayedFromSecurityFlow: Boolean) {
        this.displayedFromSecurityFlow = displayedFromSecurityFlow
    }

    override fun onViewReady() {
        view?.setAcceptEnabled(false)
        view?.loadImage()
    }

    override fun loadTerms() {
        if (UpdatedTermsCheck.pending?.privacyVersion != null) {
            view?.showPrivacyPolicyConsent()
        }
        view?.onScreenUpdated()
    }

    override fun onCheckboxesChanged(allChecked: Boolean) {
        view?.setAcceptEnabled(allChecked)
    }

    override fun onAcceptClicked() {
        view?.setAcceptEnabled(false)
        view?.showProgress()
        subscription.add(
            accept()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    UpdatedTermsCheck.pending = null
                    view?.hideLoading()
                    view?.onTermsUpdated()
                    view?.proceed()
                }, {
                    view?.hideLoading()
                    view?.setAcceptEnabled(true)
                    view?.showError()
                })
        )
    }

    /** The latest versions to accept, as consents of the user (updating their records of these types). */
    private fun accept(): Completable = Completable.defer {
        val outdated = UpdatedTermsCheck.pending ?: return@defer Completable.complete()
        val existing = UserConsentsCache.getInstance().responseGetUserConsents
        val builder = ConsentListBuilder(context)
        outdated.termsVersion?.let { builder.addConsent(UpdatedTermsCheck.TERMS, true, it, null, existing) }
        outdated.privacyVersion?.let { builder.addConsent(UpdatedTermsCheck.PRIVACY, true, it, null, existing) }
        builder.sendConsents(context).andThen(
            // The stored records now carry the accepted versions.
            consents.fetchUserConsents(context).doOnNext { consents.saveUserConsents(it) }.ignoreElements()
        )
    }
}
