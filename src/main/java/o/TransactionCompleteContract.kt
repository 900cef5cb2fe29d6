/*
 * Declares the receipt's screen and presenter contracts twice, as two view–presenter pairs built
 * on BaseView and BasePresenter. In each pair, the view interface is what the presenter calls: it
 * receives ready text, resource ids, flags and models to show. The presenter interface receives
 * the screen's lifecycle and click events. Ratings travel both as SelectedRating faces of the
 * rating bar and as Float star values.
 */
package o

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/*
 * The transaction-complete receipt names its screen and presenter two ways: the screen
 * (o/PaymentProcessingFragment.kt) as PaymentProcessingView over a PaymentProcessingPresenter, the presenter
 * (o/BaseTransactionCompletePresenter.kt) as TransactionCompletePresenter over a TransactionCompleteView. The
 * receipt's screen (PaymentProcessingScreenFragment) and presenter (PaymentProcessingPresenterImpl) are both.
 */

/** What the receipt's presenter asks of its screen, in the screen's words. */
interface PaymentProcessingView : BaseView {
    fun disableRating()
    fun closeScreen()
    fun showPaymentErrorDialog(title: String, message: String)
    fun showPaymentDelayedDialog()
    fun hideDialog()
    fun showErrorMessage(message: String)
    fun showTransactionTotal(displayValue: String)
    fun showPaymentMethodIcon(drawableId: Int)
    fun setScreenTitle(title: String)
    fun showLoadingState(success: Boolean)
    fun setCloseOptionsEnabled(showCloseOptions: Boolean)
    fun onTerminalStatus(isClosed: Boolean)
    fun showRating(ratingValue: Int)
    fun showRatingFeedback(rating: Float, comment: String)
    fun showPaymentFailure()
    fun showUnknownError(appError: String)
    fun showLoyaltySection()
    fun navigateAway()
    fun startAlternateNavigation()
    fun showPointsEarned(points: Int)
    fun showPointsBurned(loyaltyNumber: Int, expiryDate: String, membershipLevel: String)
    fun hideEarnSection()
    fun hideBurnRow()
    /**
     * The status carries the row's visibility and its title, description and link string ids.
     * NotAvailable is View.GONE with 0 for every id, and 0 names no resource.
     */
    fun showLoyaltyPointsText(loyaltyPointsStatus: LoyaltyPointsStatus, loyaltyPointsCount: String)
    fun showGenericError()
    fun showNotSignedInError()
    fun showNoInternetError()
    fun showSimpleRatingBar()
    /**
     * SelectedRating is common.Rating, one face of the rating bar. Null stands for no face chosen,
     * as RatingBarView.rating gives it.
     */
    fun showApptentiveRating(rating: SelectedRating?)
    fun launchWithCurrentActivity()
    fun showReceiptTitle()
    /**
     * Null is allowed, so the screen has to cope with a receipt that has no car-wash code.
     */
    fun showCarWashCode(code: String?)
    fun `_$_findCachedViewById`(viewId: Int): View?
    fun `_$_clearFindViewByIdCache`()
}

/** What the receipt's screen asks of its presenter. */
interface PaymentProcessingPresenter : BasePresenter {
    fun showRatingBar()
    fun hideLoading()
    fun bindProcessingText(processingText: TextView)
    fun onViewResumed()
    fun onRatingPaused(rating: SelectedRating?)
    /**
     * Stars arrive here as a Float, while ReceiptSession.rating keeps them as an Int that is null
     * until given.
     */
    fun onCloseClicked(rating: Float)
    /** The purchase's receipt details, or null while the transaction has not closed. */
    fun transactionDetailsScreen(): Fragment?
    fun saveRating(rating: Float, readOnly: Boolean)
    fun openLoyalty()
    fun closeWithRating(rating: Float, readOnly: Boolean)
    fun closeTransaction()
    fun startNewTransaction()
    fun onViewDestroyed()
    fun removeRatingObservers(rating: SelectedRating?)
    fun release()
}

/** What the transaction-complete presenter asks of its screen, in the presenter's words. */
interface TransactionCompleteView : BaseView {
    fun showRiskDecline()
    fun showPartialSuccess()
    fun showCloseButton(show: Boolean)
    fun showResultContent(show: Boolean)
    fun showErrorDialog(title: String, message: String)
    fun onTransactionFailed()
    fun showNoTransaction()
    fun showLoading(show: Boolean)
    fun setTitle(title: String)
    fun showAmount(amount: String)
    fun showCardIcon(drawableId: Int)
    fun showPointsBalance(points: Int)
    fun showPrompt()
    /**
     * RewardBanner instances compare equal by subclass alone, so any Offer equals any other Offer.
     * The text argument carries whatever differs between two banners.
     */
    fun showRewardBanner(banner: RewardBanner, text: String)
    fun showCarWashCode(code: String?)
    fun setSuccessMessage(message: String)
    fun showErrorMessage(message: String)
    fun showRewardsFailure()
    fun onTransactionFinished()
    fun showTimeoutError()
    fun showPointsEarned(points: Int)
    fun hidePointsEarned()
    fun showOffer(id: Int, instrumentUri: String, contractUri: String)
    fun hideOffer()
    fun close()
    fun closeRating()
    /**
     * RatingFeedback.show takes the same rating and transaction id and prints rating.toInt(), so
     * 2.7 stars reads as 2 of 5.
     */
    fun showLowRatingFeedback(rating: Float, transactionId: String)
    fun onRatingSubmitted()
    fun showBpFlowOption()
    fun showFlowOption()
    /**
     * SurveyEvent has the single value TRANSACTION_COMPLETE, so a non-null event here is always
     * that one.
     */
    fun showSurvey(event: SurveyEvent?)
    fun hideSurvey()
}

/** What the transaction-complete screen asks of its presenter. */
interface TransactionCompletePresenter : BasePresenter {
    fun bindPaymentService()
    fun showTransactionResult()
    /**
     * Nullable. TransactionResponseMapper builds this type by turning the events answer's metadata
     * into a Gson tree and reading it back.
     */
    fun getCurrentTransaction(): TransactionResponse?
    fun onDoneClicked()
    fun stopTransaction()
    fun onRatingDismissed()
    fun onRatingSelected(factor: Float)
    fun submitRating(checkPoints: Float, checkOnly: Boolean)
    fun onRatingChanged(checkPoints: Float, checkOnly: Boolean)
    fun showFlowOptions()
    fun trackEvent(event: SurveyEvent?)
    fun setSurveyEvent(callBack: SurveyEvent?)
    fun showSurveyIfAvailable()
    fun setupLink(shared: TextView)
    fun clearSessionCallback()
}
