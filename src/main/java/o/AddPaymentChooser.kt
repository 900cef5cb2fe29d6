package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.AddPayPalRequest
import com.bp.mobile.bpme.mbasslibrary.model.PayPalAccountDetails
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result

/** The add-payment chooser's view (o/AddPaymentChooserFragment.kt). */
interface ViewContract : BaseView {
    /** Starts PayPal's vault flow with the Braintree client token [payload]. */
    fun startUpdate(payload: String?)
    fun updateOptionsMenu(context: Context, hidden: Boolean)
    fun showError(message: String)
    fun updatePendingVisibility()
    fun setThirdActionVisible(visible: Boolean)
    fun showConfirmDialog() {}
    /** PayPal asked for: the chooser asks its presenter for a client token. */
    fun onLoadData() {}
}

/** The chooser's presenter: a client token for PayPal, then PayPal's nonce, e-mail and postcode to the wallet. */
interface PresenterContract : BasePresenter {
    fun onViewCreated()
    fun onData(data: Any?)
    fun onRetry()
    fun onSuccess(email: String, nonce: String, postalCode: String?)
    fun onFailure(message: String)
}

/** The signed-in user's data the chooser sends with PayPal's nonce. */
class UserParams(val context: Context)

/** The fuel card application awaiting the bank's approval (the co-brand application sets it). */
object ApprovalChecker {
    @JvmStatic
    var pending: Boolean = false

    @JvmStatic
    fun isPending(): Boolean = pending
}

/** What the chooser reads on resume: the wallet as last read (the shared list of o/PaymentMethodsSupport.kt). */
object Key {
    class VolumeInfo(val data: Any?)

    @JvmStatic
    fun getVolumeInfo(): VolumeInfo = VolumeInfo(CrashReporter.getInstance().paymentMethods)
}

/** Launches an activity and hands back its whole result (code and data). */
class SelectResultContract : ActivityResultContract<Intent, ActivityResult?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}

/** Makes the intent of PayPal's vault flow for a Braintree client token. */
class PayPalIntentFactory {
    fun createIntent(clientToken: String): Intent {
        val activity = ActivityHolder.instance?.activityRef?.get()
            ?: throw IllegalStateException("no activity")
        return Intent(activity, PayPalVaultActivity::class.java).putExtra(PayPalVaultActivity.EXTRA_CLIENT_TOKEN, clientToken)
    }
}

class AddPresenter(
    private val activity: Activity?,
    private val chooser: ViewContract,
    private val user: UserParams,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<ViewContract>(), PresenterContract {

    override val view: ViewContract get() = chooser

    override fun onViewCreated() {
        chooser.setThirdActionVisible(true)
        chooser.updatePendingVisibility()
    }

    override fun onData(data: Any?) {
        chooser.updatePendingVisibility()
    }

    override fun onRetry() {
        chooser.showProgress()
        subscription.add(PaymentApiCalls.generateBraintreeToken().subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ result ->
                if (result is Payload.GenerateBraintreeToken) chooser.startUpdate(result.response.accessToken)
                else onFailure(message(result))
            }, { onFailure("") }))
    }

    override fun onSuccess(email: String, nonce: String, postalCode: String?) {
        chooser.showProgress()
        val account = mutableListOf(
            PayPalAccountDetails(PayPalAccountDetails.PAYMENT_METHOD_NONCE, nonce),
            PayPalAccountDetails(PayPalAccountDetails.EMAIL_ADDRESS, email),
            PayPalAccountDetails(PayPalAccountDetails.NICK_NAME, PayPalAccountDetails.NICK_NAME_VALUE))
        if (postalCode != null) account.add(PayPalAccountDetails(PayPalAccountDetails.POSTAL_CODE, postalCode))
        subscription.add(PaymentApiCalls.addPayPal(AddPayPalRequest(account)).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ result ->
                if (result is Payload.PayPalAccountAdded) onAdded() else onFailure(message(result))
            }, { onFailure("") }))
    }

    /** The wallet is read again; the chooser closes over the payment methods. */
    private fun onAdded() {
        subscription.add(CrashReporter.getInstance().loadPaymentMethods(user.context).observeOn(schedulerProvider.ui())
            .subscribe({ close() }, { close() }))
    }

    private fun close() {
        chooser.hideProgress()
        (chooser as? androidx.fragment.app.Fragment)?.takeIf { it.isAdded }?.parentFragmentManager?.popBackStack()
    }

    override fun onFailure(message: String) {
        chooser.hideProgress()
        chooser.showError(message.ifEmpty { user.context.getString(R.string.paypal_link_failed) })
    }

    private fun message(result: Result): String =
        (result as? ResponseError.HttpError)?.errorResponse?.errors?.firstOrNull()?.title ?: ""
}

