/*
 * A card fragment whose presenter is a PaymentPresenter built with this view, a
 * DefaultCardFormRepository and SchedulerFactory schedulers.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class PaymentFragment : BaseCardFragment(), PaymentView {

    override fun getPresenter(): BasePresenter =
        PaymentPresenter(requireContext(),
                this,
                DefaultCardFormRepository(requireContext()),
                SchedulerFactory.create())

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
