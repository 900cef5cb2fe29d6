/*
 * Handles loaded consents: hides progress, shows content, then passes the consents to the utils.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import io.reactivex.functions.Consumer

class ConsentsLoadedConsumer(private val manager: UserInfoPresenter) : Consumer<Any> {

    override fun accept(consents: Any) {
        // Any value that is not BPmeUserConsents throws ClassCastException here, before the view
        // changes.
        val userConsents = consents as BPmeUserConsents
        manager.target.hideProgress()
        manager.target.showContent()
        manager.utils.handleConsents(userConsents)
    }
}
