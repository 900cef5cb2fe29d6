package o

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.FeatureFlag
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentResult
import com.bp.mobile.bpme.commonlibrary.api.model.TenderType
import com.launchdarkly.sdk.android.LDClient
import java.util.Locale

/**
 * The transaction-complete receipt that PaymentProcessingFragment.newInstance() returns: once fuelling has ended
 * it follows the transaction until the payments server closes it, then shows what the server computed (the amount
 * paid, the litres and grade), the card, the points, a car wash's code and the rating bar.
 */
class PaymentProcessingScreenFragment : PaymentProcessingFragment<PaymentProcessingPresenterImpl>(), TransactionCompleteView {

    override fun getPresenter(): PaymentProcessingPresenterImpl = PaymentProcessingPresenterImpl(requireContext(), this)

    override fun showRiskDecline() = showUnknownError(getString(R.string.receipt_points_failed))
    override fun showPartialSuccess() = showLoyaltyPointsText(LoyaltyPointsStatus.Partial(), "")
    override fun showCloseButton(show: Boolean) = setCloseOptionsEnabled(show)
    override fun showResultContent(show: Boolean) = showLoadingState(!show)
    override fun showErrorDialog(title: String, message: String) = showPaymentErrorDialog(title, message)
    override fun onTransactionFailed() = setScreenTitle(getString(R.string.unified_payment_error_alert_title))
    override fun showNoTransaction() = setScreenTitle("Processing Payment")
    override fun showLoading(show: Boolean) = showLoadingState(show)
    override fun setTitle(title: String) = setScreenTitle(title)
    override fun showAmount(amount: String) = showTransactionTotal(amount)
    override fun showCardIcon(drawableId: Int) = showPaymentMethodIcon(drawableId)
    override fun showPointsBalance(points: Int) = showLoyaltySection()
    override fun showPrompt() = showLoyaltySection()
    override fun showRewardBanner(banner: RewardBanner, text: String) = showLoyaltyPointsText(
        if (banner == RewardBanner.Points()) LoyaltyPointsStatus.Earned() else LoyaltyPointsStatus.NotAvailable(), text)
    override fun setSuccessMessage(message: String) {
        (`_$_findCachedViewById`(R.id.processing_payment_text_view) as TextView).text = message
    }
    override fun showRewardsFailure() = showLoyaltyPointsText(LoyaltyPointsStatus.Failed(), "")
    override fun onTransactionFinished() = setCloseOptionsEnabled(true)
    override fun showTimeoutError() = showPaymentDelayedDialog()
    override fun hidePointsEarned() = hideEarnSection()
    override fun showOffer(id: Int, instrumentUri: String, contractUri: String) = showLoyaltySection()
    override fun hideOffer() {
        `_$_findCachedViewById`(R.id.loyalty_section)?.visibility = android.view.View.GONE
    }
    override fun close() = navigateAway()
    override fun closeRating() = disableRating()
    override fun showLowRatingFeedback(rating: Float, transactionId: String) = showRatingFeedback(rating, transactionId)
    override fun onRatingSubmitted() = disableRating()
    override fun showBpFlowOption() = showLoyaltySection()
    override fun showFlowOption() = showLoyaltySection()
    override fun showSurvey(event: SurveyEvent?) = showApptentiveRating(null)
    override fun hideSurvey() = showSimpleRatingBar()
}

/** The receipt's presenter: the transaction-complete presenter, asked by the receipt's screen. */
class PaymentProcessingPresenterImpl(
    private val context: Context,
    private val screen: PaymentProcessingScreenFragment,
    private val data: TransactionDataConverter = TransactionDataConverter(context)
) : BaseTransactionCompletePresenter<PaymentProcessingScreenFragment>(context, data, screen, SchedulerProviders.get()),
    PaymentProcessingPresenter {

    /** The amount paid, then the litres and grade the server reported, then the points. */
    override fun buildSuccessMessage(): String {
        val fuel = data.getFuelSummary(transactionResponse)
        return if (fuel == null) super.buildSuccessMessage() else super.buildSuccessMessage() + " " + fuel + "."
    }

    override fun showRatingBar() = screen.showSimpleRatingBar()

    /** Until the transaction's result is in, the screen shows that the payment is being processed. */
    override fun hideLoading() = showTransactionResult()

    override fun bindProcessingText(processingText: TextView) {
        processingText.text = context.getString(R.string.unlocking_sending_entries)
    }

    /** Follows the transaction (once) while no result is in. */
    override fun onViewResumed() {
        screen.showReceiptTitle()
        if (!bound && transactionResponse == null && !disposed.get()) {
            bindPaymentService()
        }
    }

    override fun onRatingPaused(rating: SelectedRating?) {
        if (rating != null) onRatingChanged(rating.ordinal + 1f, false)
    }

    override fun onCloseClicked(rating: Float) {
        if (rating > 0f) onRatingSelected(rating) else stopTransaction()
        TransactionSession.clear()
        onDoneClicked()
    }

    override fun transactionDetailsScreen(): Fragment? {
        val id = getCurrentTransaction()?.paydiantReferenceId
        return if (id.isNullOrEmpty()) null else TransactionDetailFragment.newInstance(id, id, true, false)
    }

    override fun saveRating(rating: Float, readOnly: Boolean) = onRatingChanged(rating, readOnly)

    override fun openLoyalty() = NavigationTarget.selectTab(R.id.navigation_rewards)

    override fun closeWithRating(rating: Float, readOnly: Boolean) = submitRating(rating, readOnly)

    override fun closeTransaction() {
        stopTransaction()
        TransactionSession.clear()
        screen.close()
    }

    override fun startNewTransaction() {
        stopTransaction()
        TransactionSession.clear()
        NavigationTarget.selectTab(R.id.navigation_pay_for_fuel)
    }

    override fun onViewDestroyed() = clearSessionCallback()

    override fun removeRatingObservers(rating: SelectedRating?) = onRatingPaused(rating)

    override fun release() = destroy()
}

/**
 * Reads the receipt's figures from the transaction's events answer: the amount paid, the payment's tender, the fuel
 * pumped and a car wash's code (the FUEL_END event's data), the rating given.
 */
class TransactionDataConverter(private val context: Context) {
    /** The tender of the transaction last read (its account type and card network). */
    private var tender: TenderType? = null
    private var last: TransactionResponse? = null

    private fun payment(response: TransactionResponse?): PaymentResult? =
        response?.transactionDetail?.currentPaymentResult?.also {
            last = response
            tender = it.paymentInstrument?.tenderType ?: tender
        }

    private fun fuelEnd(response: TransactionResponse?, key: String): String? =
        response?.externalEvents?.firstOrNull { it.externalEventType == "FUEL_END" }
            ?.additionalData?.firstOrNull { it.key == key }?.value

    /** The amount paid, as the receipt shows it ("$40.00"; empty before the answer). */
    fun getPaymentAccountUri(response: TransactionResponse?): String =
        payment(response)?.let { String.format(Locale.ROOT, "$%.2f", it.paidOrRefundAmount) } ?: ""

    fun getPoints(response: TransactionResponse?): Int = fuelEnd(response, "POINTS_EARNED")?.toIntOrNull() ?: 0

    fun getId(response: TransactionResponse?): Int = fuelEnd(response, "OFFER_ID")?.toIntOrNull() ?: 0

    fun getInstrumentUri(response: TransactionResponse?): String = payment(response)?.paymentInstrument?.tenderType?.networkTypeUri ?: ""

    fun getContractUri(response: TransactionResponse?): String = payment(response)?.paymentInstrument?.tenderType?.accountTypeUri ?: ""

    fun getSelectedAccount(): SelectedAccount = SelectedAccount(tender?.accountTypeUri ?: TransactionSession.accountType, tender?.networkTypeName)

    /** The points balance after the transaction, where the answer gives it. */
    fun getPointsBalance(): Int? = fuelEnd(last, "POINTS_BALANCE")?.toIntOrNull()

    /** The litres and grade pumped ("21.064 L of Unleaded 91"), or null before the fuelling's end. */
    fun getFuelSummary(response: TransactionResponse?): String? {
        val litres = fuelEnd(response, "FUEL_UNITS_PUMPED") ?: return null
        return context.getString(R.string.receipt_fuel_summary, litres, fuelEnd(response, "FUEL_GRADE_DESCRIPTION") ?: "fuel")
    }

    /** The rewards prompt goes with the points payments (LD `pay-with-points`). */
    fun isPromptEnabled(): Boolean = isRewardsWalletEnabled()

    fun getCarWash(response: TransactionResponse?): CarWashInfo? = fuelEnd(response, "WASH_CODE")?.let { code ->
        CarWashInfo().apply {
            carWashCode = code
            carWashExpirationDate = fuelEnd(response, "WASH_CODE_EXPIRATION_DATE")
            carWashDescription = fuelEnd(response, "WASH_SITE_DESCRIPTION")
            carWashLocation = response?.transactionMetaData?.acceptanceLocation?.name
        }
    }

    fun isRewardsPayment(current: PaymentResult, points: PaymentResult?): Boolean = points != null

    fun isRewardsWalletEnabled(): Boolean = LDClient.get().boolVariation(FeatureFlag.BpRewardsFlag.key, false)

    fun saveRating(rating: Float) = updateRating(rating)

    fun clearRating() {
        ReceiptSession.instance?.rating = null
    }

    fun updateRating(rating: Float) {
        if (ReceiptSession.instance == null) ReceiptSession.instance = ReceiptSession()
        ReceiptSession.instance!!.rating = Math.round(rating)
    }

    /** The rating goes to the app's analytics with the transaction. */
    fun sendRating(userId: String, rating: Float, transactionId: String) {
        app.AnalyticsTracker.trackButtonClick("transaction_rating_" + Math.round(rating), context)
    }

    /** A survey follows the transaction when LD `transaction-survey` says so. */
    fun isSurveyAvailable(): Boolean = LDClient.get().boolVariation("transaction-survey", false)
}
