package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class WalletFragment : EditCardFragment(), WalletView {

    /**
     * Each read creates a new presenter. context!! throws if the fragment is not attached.
     */
    override val presenter: BasePresenter<*>
        get() = EditCardPresenterImpl(context!!,
                this,
                WalletCardRepository(context!!),
                SchedulerFactory.create())

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
