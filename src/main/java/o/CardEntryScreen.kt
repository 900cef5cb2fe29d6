/*
 * Drives a payment card entry screen built on BaseCardFragment, including card scanning. As the
 * number changes, onCardNumberChanged asks the presenter for the network type, sizes the number
 * and CVV fields to match, and then either submits the number or shows an error. A scanned number
 * is also sent to the presenter. setSupportedTenderTypes must run before a non-empty network type
 * arrives. A global layout listener added in setupViews and removed in onDestroyView shows or
 * hides the info message as the keyboard opens and closes.
 */
package o

import android.content.Intent
import android.graphics.Rect
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout
import com.bp.mobile.bpme.mbasslibrary.model.SupportedTenderTypesResponse
import com.bp.mobile.bpme.walletlibrary.views.BPSecureTextInputEditText
import io.card.payment.CardIOActivity

class CardEntryScreen : BaseCardFragment(), CardScanView {

    /**
     * This is lateinit, so reading it before setSupportedTenderTypes throws. onCardNumberChanged
     * reads it for every non-empty network type.
     */
    private lateinit var supportedTenderTypes: ArrayList<SupportedTenderTypesResponse>

    // Hides the info message while the keyboard takes more than 15% of the screen
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // With a root view height of 2000 and a visible bottom of 1400, the difference is 600,
        // above 300, so the message hides. A bottom of 1950 gives 50, so it shows. A null lookup
        // once the view is gone does nothing.
        val root = view?.findViewById<ConstraintLayout>(R.id.card_data_layout)
        if (root != null) {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val heightDiff: Int = root.rootView.height - r.bottom
            if (heightDiff > root.rootView.height * 0.15) {
                showInfoMessage(false)
            } else {
                showInfoMessage(true)
            }
        }
    }

    /**
     * Builds the presenter with the fragment's context, a card repository on that context and the
     * shared SchedulerProvider instance.
     */
    override fun getPresenter(): BasePresenter {
        return CardEntryPresenterImpl(requireContext(), CardRepositoryImpl(requireContext()), SchedulerProvider.getInstance())
    }

    override fun showCvvError(show: Boolean) {
        requireView().findViewById<BpTextInputLayout>(R.id.cvv_edit_text_layout).error = getString(R.string.add_card_cvv_error)
    }

    override fun onCardNumberChanged(cardType: String) {
        super.onCardNumberChanged(cardType)
        // Nothing happens until the text has more than 3 characters: "411" is ignored, while
        // "4111" gets a network type lookup.
        if (cardType.length > 3) {
            val networkType = (basePresenter as CardEntryPresenter).getNetworkType(cardType)
            // LengthFilter counts every character in the field, separators included. The caps
            // apply to the text as shown: 18 for the number and 4 for the CVV with Credit_AMEX,
            // otherwise 24 and 3.
            if (networkType.contentEquals("Credit_AMEX")) {
                requireView().findViewById<BPSecureTextInputEditText>(R.id.card_number_edit_text).filters = arrayOf(InputFilter.LengthFilter(18))
                requireView().findViewById<BPSecureTextInputEditText>(R.id.cvv_edit_text).filters = arrayOf(InputFilter.LengthFilter(4))
            } else {
                requireView().findViewById<BPSecureTextInputEditText>(R.id.card_number_edit_text).filters = arrayOf(InputFilter.LengthFilter(24))
                requireView().findViewById<BPSecureTextInputEditText>(R.id.cvv_edit_text).filters = arrayOf(InputFilter.LengthFilter(3))
            }
            // An empty network type counts as unrecognised: the number error is shown, the logo is
            // cleared and nothing is submitted.
            if (networkType.isNotEmpty()) {
                // The loop stops at the first tender type whose network type equals the one found.
                // The number is submitted after the loop whether or not a match was found.
                for (response in supportedTenderTypes) {
                    response.component2()
                    val tenderNetworkType = response.component3()
                    response.component4()
                    if (tenderNetworkType != null && tenderNetworkType.contentEquals(networkType)) {
                        if (TenderTypeRegistry.instance==null){
                            TenderTypeRegistry.instance= TenderTypeRegistry()
                        }
                        if (TenderTypeRegistry.instance==null){
                            TenderTypeRegistry.instance= TenderTypeRegistry()
                        }
                        break
                    }
                }
                (basePresenter as CardEntryPresenter).submitCardNumber(fuelCard?.getCardNumber())
            } else {
                requireView().findViewById<BpTextInputLayout>(R.id.card_number_edit_text_layout).error = getString(R.string.add_card_number_error)
                setCardLogo(null)
            }
        }
    }

    /**
     * Takes the number from the ScannedCardHolder singleton rather than from the input field.
     */
    override fun onCardScanned() {
        (basePresenter as CardEntryPresenter).submitCardNumber(ScannedCardHolder.getInstance().getCardNumber())
    }

    override fun setSupportedTenderTypes(loyaltyEnrolmentFormResponse: ArrayList<SupportedTenderTypesResponse>) {
        this.supportedTenderTypes = loyaltyEnrolmentFormResponse
    }

    /**
     * INVISIBLE keeps the space of both views, so the layout does not shift when the scan options
     * toggle.
     */
    override fun showScanOptions(enable: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.scan_card).visibility =
            if (enable) View.VISIBLE
            else View.INVISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.confirm_payment_layout).visibility =
            if (enable) View.VISIBLE
            else View.INVISIBLE
    }

    /**
     * card.io must return an expiry date and a CVV, and it skips its manual entry and confirmation
     * screens. The result comes back through onActivityResult with request code 101.
     */
    override fun startCardScan() {
        val scanIntent = Intent(activity, CardIOActivity::class.java)
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
        startActivityForResult(scanIntent, 101)
        // ActivityUtils is notified only while the fragment is added to its activity.
        if (isAdded) {
            ActivityUtils.onCardScanStarted(activity)
        }
    }

    companion object {}

    /**
     * The zip code fields are removed from the layout, and the info message starts visible. The
     * listener registered here is removed in onDestroyView.
     */
    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<ConstraintLayout>(R.id.zip_code_layout).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.zip_label).visibility = View.GONE
        showInfoMessage(true)
        requireView().findViewById<ConstraintLayout>(R.id.card_data_layout)
            .viewTreeObserver
            .addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * GONE, unlike the INVISIBLE used in showScanOptions, collapses the message's space in the
     * layout.
     */
    private fun showInfoMessage(display: Boolean) {
        val card = requireView().findViewById<AppCompatTextView>(R.id.tv_info_message)
        card.text = getString(R.string.add_card_info_message)
        card.visibility =
            if (display) View.VISIBLE
            else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val card = requireView().findViewById<ConstraintLayout>(R.id.card_data_layout)
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the isAlive check.
        if (card.viewTreeObserver.isAlive) {
            card.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}
