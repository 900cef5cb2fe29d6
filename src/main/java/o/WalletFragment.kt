/*
 * An edit-card fragment that builds an EditCardPresenterImpl with this view, a
 * WalletCardRepository and schedulers from SchedulerFactory.create.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class WalletFragment : EditCardFragment<EditCardPresenterImpl>(), WalletView {

    override fun getPresenter(): EditCardPresenterImpl =
        EditCardPresenterImpl(context!!,
                this,
                WalletCardRepository(context!!),
                SchedulerFactory.create())

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
