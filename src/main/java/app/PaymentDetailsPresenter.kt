package app

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/** The payment details screen's presenter: what it shows, and paying (3-D Secure, then the fuel transaction). */
interface PaymentDetailsPresenter : BasePresenter {
    fun onViewInitialized()

    fun onScreenResumed()

    fun loadPaymentMethod(title: String)

    fun loadReceiptInformation()

    fun loadPaymentDetails()

    /** The payment method the purchase pays with. */
    fun getPaymentAccount(): PaymentInstrumentsDetails?

    fun onPayClicked()

    fun onPayloadSigned()

    fun startPayment(fuelAmount: String, paymentOption: String)

    /** The web page's 3-D Secure check ended with Cardinal's JWT for the server. */
    fun onCardinalValidation(jwt: String)

    fun showFragment(fragment: Fragment, animation: FragmentAnimation)
}

/** The account's URI as the payment details name it. */
val PaymentInstrumentsDetails.paymentAccountURI: String?
    get() = accountUri
