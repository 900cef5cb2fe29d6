package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents

/**
 * Casts its argument to BPmeUserConsents, so any other type throws ClassCastException.
 */
class ConsentsLoadedConsumer(private val manager: UserInfoPresenter) : RxConsumer<Any> {

    override fun accept(consents: Any) {
        val userConsents = consents as BPmeUserConsents
        manager.target.hideProgress()
        manager.target.showContent()
        manager.utils.handleConsents(userConsents)
    }
}
