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
