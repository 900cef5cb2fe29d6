package app

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.walletlibrary.model.Secure3DData
import java.util.LinkedHashMap

/** What the payment details presenter asks of its screen (app/PaymentDetailsFragment.kt). */
interface PaymentDetailsView : BaseView {
    fun showFuelDetails(location: String, pumpNumber: String, amountText: String, amountSuffix: String)

    fun showSelectedAmount(amount: String)

    fun showPaymentImage(imageResId: Int)

    fun showReceiptInformation()

    fun setVehicleInformationVisibility(visibility: Int)

    fun showVehicleInformation(map: LinkedHashMap<String, String>)

    /** The mobile wallet signs the payment's details; the screen then tells the presenter (onPayloadSigned). */
    fun requestSignedPayload()

    /** Starts paying with the session's amount and payment option. */
    fun startPayment()

    fun showDialogFragment(fragment: Fragment, cancelable: Boolean, hint: FragmentAnimation)

    /** 3-D Secure 1: the issuer's challenge in Cardinal's web page, which reads these through the screen's bridge. */
    fun showCardVerification(cardinalToken: String, transactionId: String, payload: String, acsUrl: String, card: Secure3DData)

    fun showNextScreen()

    fun closeDialogAndShowNextScreen()

    fun closeDialog()

    /** An alert with an OK button (its text: [success]). */
    fun showAlert(title: String, message: String, success: Int)

    fun showNoInternetDialog()
}
