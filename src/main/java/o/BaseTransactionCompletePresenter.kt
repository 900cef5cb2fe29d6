/*
 * Shows the outcome of a payment transaction and handles the rating and survey steps that follow
 * it. bindPaymentService binds the payment service, and the connection callback then runs the
 * onServiceBound hook and starts processTransaction. processTransaction posts a timeout and
 * repeatedly polls transaction events until a final result arrives. Each delivered result, or an
 * error, sets disposed, updates transactionResponse and the view, then unbinds the service,
 * cancels the timeout and calls view.onTransactionFinished. The bound, disposed, timeoutRunnable
 * and transactionResponse fields are shared between the polling callback, the timeout runnable and
 * the rating and stop paths, and subclasses adjust messages, banners and hooks through the open
 * methods.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.TextView
import app.MessageFlags
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentResult
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * V is the concrete view this presenter drives. The base presenter is typed to
 * TransactionCompleteView, so only the interface methods are used here.
 */
abstract class BaseTransactionCompletePresenter<V : TransactionCompleteView>(
        private val context: Context,
        private var converter: TransactionDataConverter,
        override var view: V,
        private var schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<TransactionCompleteView>(), TransactionCompletePresenter {

    /**
     * Stays null until the service connects and is cleared again on disconnect. While it is null,
     * processTransaction subscribes to nothing.
     */
    private var paymentService: PaymentBinderService? = null
    /**
     * Created once and reused, so that removeCallbacks and pendingTasks.remove in the teardown
     * paths target the same instance that startTimeout posted.
     */
    protected var timeoutRunnable: Runnable? = null
    /**
     * Set to true right after bindService is called. Every teardown path checks it before
     * unbindService and resets it, so the service is unbound at most once per bind even when
     * several teardown paths run.
     */
    protected var bound: Boolean = false
        private set
    protected val model = DelayedTaskScheduler()
    /**
     * Reset to false when polling starts and set to true once any result or error arrives. The
     * timeout runnable reads it, which suppresses the timeout error after a result has come in.
     */
    protected val disposed = AtomicBoolean(false)
    /**
     * Stays null until the first GetTransactionEvents payload is mapped. showTransactionResult,
     * getCurrentTransaction and the converter calls all read it from here.
     */
    protected var transactionResponse: TransactionResponse? = null
    private var surveyEvent: SurveyEvent? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?,
                                        service: IBinder?) {
            // The binder is cast to the service's LocalBinder. A null binder, or a binder of
            // another type, throws inside the connection callback.
            paymentService = (service!! as PaymentBinderService.LocalBinder).service
            paymentService?.setCallbackReceiver(context)
            onServiceBound()
            // Polling starts only after the onServiceBound hook, so subclass setup runs first. It
            // uses the session's transaction id and treats CLOSED as the target status.
            processTransaction(TransactionSession.getTransactionId(), TransactionStatus.CLOSED)
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            paymentService = null
        }
    }

    /**
     * Binding is asynchronous. The actual work starts later, in onServiceConnected.
     */
    override fun bindPaymentService() {
        val intent = Intent(context, PaymentBinderService::class.java)
        context.bindService(intent, connection,
                Context.BIND_AUTO_CREATE)
        bound = true
    }

    open fun onRiskDeclined() {
        view.showRiskDecline()
    }

    open fun onPartialSuccess() {
        view.showPartialSuccess()
    }

    private fun showError() {
        view.apply {
            showCloseButton(true)
            showResultContent(true)
            showErrorDialog("Error", "We seem to have a problem with your transaction - please contact support.")
            onTransactionFailed()
        }
    }

    /**
     * With no response yet, the view is left in a loading state without a close button until a
     * result arrives.
     */
    override fun showTransactionResult() {
        if (transactionResponse != null) {
            onPaymentSuccess()
        } else {
            view.let {
                it.showNoTransaction()
                it.showLoading(true)
                it.showCloseButton(false)
            }
        }
    }

    /**
     * Reads the account URI, the points value (held in nozzleNumber), the offer id and the URIs
     * through the converter. It then fills the cached customer URI, populates the view, fires the
     * purchase events and updates the banner, the prompt, the points and the offer, in that order.
     */
    private fun onPaymentSuccess() {
        AnalyticsTracker.trackEvent("transaction_success")
        ScreenTracker.trackScreen("payforfuel_payment_successful_screen")
        ScreenTracker.sendScreenView(context)
        val paymentAccountUri: String = converter.getPaymentAccountUri(transactionResponse)
        val nozzleNumber = converter.getPoints(transactionResponse)
        val id = converter.getId(transactionResponse)
        val instrumentUri = converter.getInstrumentUri(transactionResponse)
        val contractUri = converter.getContractUri(transactionResponse)
        // The cache singleton is created lazily before its customerInfo is written.
        if (TransactionCache.instance == null) {
            TransactionCache.instance = TransactionCache()
        }
        val customerInfo = TransactionCache.instance.customerInfo
        val response = transactionResponse
        customerInfo.customerUri = response?.getMetaData()?.getCustomerUri()
        view.setTitle("Pay for fuel")
        view.let {
            it.showLoading(false)
            it.showResultContent(true)
            it.showCloseButton(true)
            // An empty account URI leaves the amount hidden.
            if (paymentAccountUri.isNotEmpty()) {
                it.showAmount(paymentAccountUri)
            }
            val cardDetails = CardIcons.getIconRes(converter.getSelectedAccount().cardType)
            // -1 means no icon is known for the selected card type.
            if (cardDetails != -1) {
                it.showCardIcon(cardDetails)
            }
            // The balance is shown only when its integer part is positive. For example, 0.7
            // truncates to 0 and is not shown.
            converter.getPointsBalance()?.let { pts ->
                if (pts.toInt() > 0) {
                    it.showPointsBalance(pts.toInt())
                }
            }

        }
        AppsFlyerEvents.trackEvent("af_purchase", context, true)
        // The point issuance event is sent only when the points value is positive. The purchase
        // event above is always sent.
        if (nozzleNumber > 0) {
            AppsFlyerEvents.trackEvent("af_pointIssuance", context, true)
        }
        updateRewardBanner(nozzleNumber, id, instrumentUri, paymentAccountUri)
        // The prompt appears only for accounts that are not rewards accounts and only when the
        // converter enables it.
        if (!AccountUtils.isRewardsAccount(converter.getSelectedAccount()) &&
                converter.isPromptEnabled()) {
            view.showPrompt()
        }
        updatePointsEarned(nozzleNumber)
        updateOffer(id, instrumentUri, contractUri)
    }

    /**
     * An offer takes precedence over points. For example, id 5 with points 100 gives an Offer
     * banner carrying instrumentUri, id 0 with points 100 gives a Points banner with "100", and 0
     * and 0 give None with an empty string.
     */
    open fun updateRewardBanner(points: Int, id: Int, instrumentUri: String, paymentAccountUri: String) {
        if (id > 0) {
            view.showRewardBanner(RewardBanner.Offer(), instrumentUri)
        } else if (points > 0) {
            view.showRewardBanner(RewardBanner.Points(), points.toString())
        } else {
            view.showRewardBanner(RewardBanner.None(), "")
        }
    }

    open fun onServiceBound() {
        // Do nothing at base level
    }

    /**
     * The parameter named intent carries the transaction id passed to the events call.
     */
    private fun processTransaction(intent: String, status: TransactionStatus) {
        // disposed is reset before the timeout is posted, so the new timeout applies to this run.
        disposed.set(false)
        startTimeout()
        // Without a bound service nothing is polled, but the timeout posted above still fires and
        // reports a timeout.
        paymentService?.let { service ->
            // Service is bound, poll the transaction events through it
            service.pollCount = 0
            // The call is resubscribed through repeatHandler, errors are retried until
            // shouldStopRetrying says to stop, and takeUntil passes the final result through and
            // then completes. The filter keeps only relevant results, so the subscriber may run
            // more than once before the final one.
            subscription.add(PaymentApiCalls.getTransactionEvents(intent)
                    .repeatWhen { BasePaymentBinderService.repeatHandler(it) }
                    .retryUntil { BasePaymentBinderService.shouldStopRetrying(service) }
                    .takeUntil(Predicate<Result> { given0 -> BasePaymentBinderService.isFinalResult(service, status, given0) })
                    .filter { given0 -> BasePaymentBinderService.isRelevantResult(service, status, given0) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        disposed.set(true)
                        when (result) {
                            is Payload.GetTransactionEvents -> {
                                val response1 = result.getResponse()
                                transactionResponse = TransactionResponseMapper().map(response1)
                                // The car wash code is shown and saved only when the flag is
                                // enabled and the converter finds car wash data in the response.
                                if (MessageFlags.getInstance().carWashEnabled) {
                                    val bpPoints = converter.getCarWash(transactionResponse)
                                    bpPoints?.let {
                                        view.showCarWashCode(bpPoints.getCarWashCode())
                                        if (SessionManager.instance == null) {
                                            SessionManager.instance = SessionManager()
                                        }
                                        // The save runs on the scheduler provider's IO thread and
                                        // errors go to the default handler. It is added to
                                        // subscription so that it is tied to this presenter.
                                        subscription.add(
                                                SessionManager.instance.carWashRepository.saveCarWash(it)
                                                        .subscribeOn(schedulerProvider.io())
                                                        .subscribe({}, RxErrorHandler.DEFAULT)
                                        )
                                    }

                                }
                                val currentPaymentResult = transactionResponse?.getTransactionDetail()?.getCurrentPaymentResult()
                                // The earlier payment made with reward points, if any
                                var bpPaymentResult: PaymentResult? = null
                                // Only the first previous result whose tender network type equals
                                // the rewards points URI is kept, because the loop breaks on the
                                // first match.
                                transactionResponse?.getTransactionDetail()?.getPreviousPaymentResults()?.let {
                                    if (it.isNotEmpty()) {
                                        for (paymentResult in it) {
                                            if (paymentResult.getPaymentInstrument()?.getTenderType()?.getNetworkTypeUri()?.contentEquals("paydiant:payment-account-management.networktype#BPRPOINTS") == true) {
                                                bpPaymentResult = paymentResult
                                                break
                                            }
                                        }
                                    }
                                }
                                // If there is no current payment result, the ?: branch shows the
                                // unable-to-process message instead.
                                currentPaymentResult?.let { cpr ->
                                    val paymentStatus = cpr.getPaymentStatusCode()
                                    // Fuel accounts are checked here directly: status 200 that is
                                    // not a failure code leads to the success path, and anything
                                    // else shows a support error. All other accounts go through
                                    // handlePaymentStatus and its specific messages.
                                    if (AccountUtils.hasAccountType(converter.getSelectedAccount(),
                                                    "paydiant:payment-account-management.accounttype#Fuel")) {
                                        val success = transactionResponse
                                        if (!PaymentResultCodes.isFailure(paymentStatus) && paymentStatus == 200) {
                                            transactionResponse = success
                                            view.let {
                                                it.setSuccessMessage(buildSuccessMessage())
                                                if (transactionResponse != null) {
                                                    onPaymentSuccess()
                                                } else {
                                                    it.showNoTransaction()
                                                    it.showLoading(true)
                                                    it.showCloseButton(false)
                                                }
                                            }
                                        } else {
                                            view.apply {
                                                showCloseButton(true)
                                                showErrorMessage("We seem to have a problem with your transaction - please contact Acme support.")
                                                onTransactionFailed()
                                            }
                                        }

                                    } else {
                                        handlePaymentStatus(transactionResponse, paymentStatus)
                                    }
                                    converter.getPaymentAccountUri(transactionResponse)
                                    // The rewards outcome is applied after the main status. If the
                                    // rewards wallet is disabled, a rewards failure is shown.
                                    if (converter.isRewardsPayment(cpr, bpPaymentResult)) {
                                        if (converter.isRewardsWalletEnabled()) {
                                            cpr.getExternalPaymentStatusCode()?.let {
                                                // The comparison is case-sensitive. For example, a
                                                // points status of 201 with external code "LYLERR"
                                                // gives a risk decline, while 201 with any other
                                                // code gives partial success and 204 gives a rewards
                                                // failure.
                                                if (bpPaymentResult != null && bpPaymentResult?.getPaymentStatusCode() == 201
                                                        && it.equals("LYLERR", false)) {
                                                    onRiskDeclined()
                                                } else {
                                                    if (bpPaymentResult != null && bpPaymentResult?.getPaymentStatusCode() == 204) {
                                                        view.showRewardsFailure()
                                                    } else if (bpPaymentResult != null && bpPaymentResult?.getPaymentStatusCode() == 201) {
                                                        onPartialSuccess()
                                                    }
                                                }
                                            } ?: let {
                                                // No external payment status
                                                if (bpPaymentResult != null && bpPaymentResult?.getPaymentStatusCode() == 204) {
                                                    view.showRewardsFailure()
                                                } else if (bpPaymentResult != null && bpPaymentResult?.getPaymentStatusCode() == 201) {
                                                    onPartialSuccess()
                                                }
                                            }
                                        } else {
                                            view.showRewardsFailure()
                                        }
                                    }
                                } ?: showMessage(R.string.bp_payment_unable_to_process)
                            }
                            is ResponseError.HttpError -> {
                                result.getCode()
                                showError()
                            }
                            else -> {}
                        }
                        // This teardown runs after every delivered result. Because of the bound
                        // check, a second result does not unbind again.
                        if (bound) {
                            context.unbindService(connection)
                            bound = false
                        }
                        model.handler.removeCallbacks(timeoutRunnable)
                        model.pendingTasks.remove(timeoutRunnable)
                        view.onTransactionFinished()
                    }, {
                            given1 -> handleError(given1)
                    }))
        }
    }

    /**
     * The 30 000 ms default is passed through TimeoutConfig.getTimeout, which returns the delay
     * actually used.
     */
    protected open fun startTimeout() {
        model.postDelayed(timeoutRunnableProvider(), TimeoutConfig.getTimeout(30 * 1000L))
    }

    protected open fun timeoutRunnableProvider(): Runnable {
        if (timeoutRunnable == null) {
            timeoutRunnable = Runnable {
                // The timeout is reported only when neither a result nor an error has set
                // disposed.
                if (!disposed.get()) {
                    view.showTimeoutError()
                    view.onTransactionFailed()
                }
            }
        }
        return timeoutRunnable!!
    }

    /**
     * Performs the same teardown as the success path, so the service is unbound and the timeout
     * cancelled after a failure too.
     */
    private fun handleError(given: Throwable) {
        given.printStackTrace()
        disposed.set(true)
        // The error dialog appears for every error, with or without a message. Teardown always happens.
        showError()
        if (bound) {
            context.unbindService(connection)
            bound = false
        }
        model.handler.removeCallbacks(timeoutRunnable)
        model.pendingTasks.remove(timeoutRunnable)
        view.onTransactionFinished()
    }

    /**
     * Subclasses can supply a different string resource for authentication failures.
     */
    protected open fun authenticationErrorMessage() = R.string.bp_payment_authentication_error

    protected open fun incorrectReceiptMessage() = R.string.bp_payment_incorrect_receipt_entered

    /**
     * The base message gets the account URI and site name. When points are positive, a points
     * phrase is appended after a space. For example, 50 points gives the base message followed by
     * the points text, and 0 gives only the base message.
     */
    protected open fun buildSuccessMessage(): String = context.getString(R.string.bp_payment_success_message,
            converter.getPaymentAccountUri(transactionResponse),
            TransactionSession.getSiteName()
    ).let {
        val points = converter.getPoints(transactionResponse)
        if (points > 0) {
            it + " " + context.getString(R.string.value_points, points.toString(), "Acme Points")
        } else {
            it
        }
    }

    /**
     * errorStopPropagation holds the payment status code. It is checked in this order: incorrect
     * receipt, authentication error, any other non-200 code, then 200 as success.
     */
    protected open fun handlePaymentStatus(currentPaymentResult: TransactionResponse?, errorStopPropagation: Int) {
        if (PaymentStatusCodes.isIncorrectReceipt(errorStopPropagation)) {
            // This resets the title and hides the result content and close button before the error
            // message is set, which shows them again with the error title.
            showProcessing()
            showMessage(incorrectReceiptMessage())
        } else if (PaymentStatusCodes.isAuthenticationError(errorStopPropagation)) {
            showProcessing()
            showMessage(authenticationErrorMessage())
        } else if (errorStopPropagation != 200) {
            showProcessing()
            showMessage(R.string.bp_payment_unable_to_process)
        } else {
            // On 200 the response passed in becomes the current transaction before the success
            // message is built from it.
            transactionResponse = currentPaymentResult
            view.let {
                it.setSuccessMessage(buildSuccessMessage())
                if (transactionResponse != null) {
                    onPaymentSuccess()
                } else {
                    it.showNoTransaction()
                    it.showLoading(true)
                    it.showCloseButton(false)
                }
            }
        }
    }

    /**
     * Hiding on zero or negative values clears any earlier points display.
     */
    protected open fun updatePointsEarned(pts: Int) {
        if (pts > 0) {
            view.showPointsEarned(pts)
        } else {
            view.hidePointsEarned()
        }
    }

    protected open fun updateOffer(id: Int, instrumentUri: String, contractUri: String) {
        if (id > 0) {
            view.showOffer(id, instrumentUri, contractUri)
        } else {
            view.hideOffer()
        }
    }

    override fun getCurrentTransaction() = transactionResponse

    /**
     * Puts the view into its error state with the string resource and signals failure to the view.
     */
    fun showMessage(id: Int) {
        view.let {
            it.showCloseButton(true)
            it.showResultContent(true)
            it.showErrorMessage(context.getString(id))
            it.onTransactionFailed()
        }
    }

    override fun onDoneClicked() {
        view.close()
    }

    /**
     * Resets the title and hides the result content and the close button.
     */
    fun showProcessing() {
        view.let {
            it.setTitle("Processing Payment")
            it.showResultContent(false)
            it.showCloseButton(false)
        }
    }

    /**
     * Performs the unbind and timeout teardown without changing disposed or transactionResponse.
     */
    override fun stopTransaction() {
        if (bound) {
            context.unbindService(connection)
            bound = false
        }
        model.handler.removeCallbacks(timeoutRunnable)
        model.pendingTasks.remove(timeoutRunnable)
        view.onTransactionFinished()
    }

    override fun onRatingDismissed() {
        view.closeRating()
    }

    /**
     * Saves the rating and tears the transaction down before submitRating runs with checkOnly
     * false, then closes the rating view.
     */
    override fun onRatingSelected(factor: Float) {
        converter.saveRating(factor)
        if (bound) {
            context.unbindService(connection)
            bound = false
        }
        model.handler.removeCallbacks(timeoutRunnable)
        model.pendingTasks.remove(timeoutRunnable)
        view.onTransactionFinished()
        submitRating(factor, false)
        view.closeRating()
    }

    /**
     * The stored rating is cleared even when nothing is sent. For example, 0.4 rounds to 0 and is
     * not submitted, while 2.6 rounds to 3 and is submitted, and because 2.6 is below 3.0 it also
     * triggers the low-rating feedback.
     */
    override fun submitRating(checkPoints: Float, checkOnly: Boolean) {
        converter.clearRating()
        if (checkPoints.roundToInt() > 0 && !checkOnly) {
            if (checkPoints < 3.0f) {
                view.showLowRatingFeedback(checkPoints, TransactionSession.getTransactionId())
            }
            if (SessionManager.instance == null) {
                SessionManager.instance = SessionManager()
            }
            val userId = SessionManager.instance.userInfo.getUserId(context)
            converter.sendRating(userId, checkPoints, TransactionSession.getTransactionId())
            if (TransactionCache.instance == null) {
                TransactionCache.instance = TransactionCache()
            }
            // The rounded rating is cached under the session's transaction id.
            TransactionCache.instance.ratings.put(TransactionSession.getTransactionId(), checkPoints.roundToInt())
            view.onRatingSubmitted()
        }
    }

    override fun onRatingChanged(checkPoints: Float, checkOnly: Boolean) {
        // Any value that rounds to zero or above is stored. For example, 0.0 is stored, but -0.6
        // rounds to -1 and is skipped.
        if (checkPoints.roundToInt() >= 0 && !checkOnly) {
            converter.updateRating(checkPoints)
        }
    }

    /**
     * The bpFlowId option takes precedence. If neither flow id is set, no option is shown.
     */
    override fun showFlowOptions() {
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager()
        }
        if (SessionManager.instance.bpFlowId != null) {
            view.showBpFlowOption()
        } else {
            if (SessionManager.instance == null) {
                SessionManager.instance = SessionManager()
            }
            if (SessionManager.instance.flowId != null) {
                view.showFlowOption()
            }
        }
    }

    override fun trackEvent(event: SurveyEvent?) {
        // Only the event's name is tracked, and a null event is ignored.
        event?.let { AnalyticsTracker.trackEvent(it.name) }
    }

    override fun setSurveyEvent(callBack: SurveyEvent?) {
        surveyEvent = callBack
    }

    /**
     * Passes the stored survey event, which stays null until setSurveyEvent has been called.
     */
    override fun showSurveyIfAvailable() {
        if (converter.isSurveyAvailable()) {
            view.showSurvey(surveyEvent)
        } else {
            view.hideSurvey()
        }
    }

    /**
     * The binder gets this presenter's subscription, so any work it adds there is tied to this
     * presenter's subscription.
     */
    override fun setupLink(shared: TextView) {
        LinkTextBinder.bind(shared, subscription)
    }

    override fun clearSessionCallback() {
        TransactionSession.setCallback(null)
    }

    /**
     * tag() exposes the private TAG constant.
     */
    companion object Handlers {
        private val TAG = "BaseTransactionCompleteFragmentPresenterImpl"
        fun tag() = TAG
    }
}
