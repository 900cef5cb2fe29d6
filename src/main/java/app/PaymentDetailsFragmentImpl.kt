package app

/** The payment details screen (PaymentDetailsFragment.newInstance()) with its presenter. */
class PaymentDetailsFragmentImpl : PaymentDetailsFragment<PaymentDetailsPresenter>() {
    override fun getPresenter(): PaymentDetailsPresenter = PaymentDetailsPresenterImpl(requireContext().applicationContext)
}
