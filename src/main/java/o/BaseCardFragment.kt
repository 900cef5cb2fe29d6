package o

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse
import io.card.payment.CreditCard

/** The card entry's own calls from its presenter (o/CardEntryScreen.kt). */
interface CardScanView {
    /** A number was typed ([cardNumber]: its digits). */
    fun onCardNumberChanged(cardNumber: String)

    fun startCardScan()

    /** The camera read a card (ScannedCardHolder). */
    fun onCardScanned()

    fun setSupportedTenderTypes(loyaltyEnrolmentFormResponse: ArrayList<SupportedTenderTypesResponse>)

    fun showScanOptions(enable: Boolean)
}

/**
 * The add-card form (AddCardFragment) as the card entry builds on it: its fields set up by setupViews, the scan
 * by startCardScan, the number typed kept in [fuelCard]; a card the server took closes the form with the
 * payment-methods screen told (CARD_ADDED_SUCCESSFULLY_KEY).
 */
abstract class BaseCardFragment : AddCardFragment<AddCardPresenter>(), CardScanView {

    /** The card as typed so far. */
    var fuelCard: CardDetails? = null

    override fun setupFields() = setupViews()

    open fun setupViews() {
        super.setupFields()
    }

    override fun scanCard() = startCardScan()

    override fun onCardNumberChanged(cardNumber: String) {
        fuelCard = (fuelCard ?: CardDetails()).also { it.cardNumber = cardNumber }
    }

    fun setCardLogo(drawableId: Int?) = setCardImage(drawableId)

    // A form that does not name its own scan (o/PaymentFragment.kt): card.io's camera scan, the number it read
    // typed into the form, the tender types kept, the scan row shown or hidden. o/CardEntryScreen.kt overrides them.
    override fun startCardScan() = startActivityForResult(Intent(activity, io.card.payment.CardIOActivity::class.java), 101)

    override fun onCardScanned() = onCardNumberChanged(ScannedCardHolder.getInstance().cardNumber.orEmpty())

    /** The tender types the payments server takes (kept for the form's network check). */
    var tenderTypes: List<SupportedTenderTypesResponse> = emptyList()

    override fun setSupportedTenderTypes(loyaltyEnrolmentFormResponse: ArrayList<SupportedTenderTypesResponse>) {
        tenderTypes = loyaltyEnrolmentFormResponse
    }

    override fun showScanOptions(enable: Boolean) {
        view?.findViewById<android.view.View>(com.bp.mobile.bpme.aus.R.id.scan_card)?.visibility =
            if (enable) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scanned: CreditCard? = data?.getParcelableExtra("io.card.payment.scanResult")
        if (scanned != null) {
            ScannedCardHolder.getInstance().cardNumber = scanned.cardNumber
            onCardScanned()
        }
    }

    override fun showDialog(title: String, message: String, action: DialogInterface.OnClickListener?) {
        if (!isAdded) return
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, action).show()
    }

    override fun showCardAdded() {
        accountAdded = true
        parentFragmentManager.setFragmentResult("CARD_ADDED_SUCCESSFULLY_KEY", Bundle())
        navigateBack()
    }

    /** A card form has no TPIN field (the fuel-card forms have). */
    override fun enableTpin() {}

    override fun disableTpin() {}
}
