package app

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Single
import io.reactivex.functions.Consumer
import o.DismissAction

/*
 * Another PayPal screen's contracts (app/PayPalLinkPresenter.java), written from the presenter's calls. Nothing
 * creates the presenter: the add-payment chooser (o/AddPaymentChooser.kt) links PayPal in the build.
 */

/** The PayPal link screen. */
interface PayPalLinkView : BaseView {
    /** The linked PayPal account's details (its payer e-mail), or null. */
    fun showAccountData(accountData: String?)
    fun setPayPalLinked(context: Context, linked: Boolean)
    fun onAccessTokenReceived(accessToken: String)
    fun showError(message: String)
    fun onLinkCompleted()
}

interface PayPalLinkContract {
    fun startPayPalLinking()
    fun addPayPalAccount(nonce: String, deviceData: String, payerEmail: String)
    fun onLinkFailed(errorCode: String)
    fun onPaymentAccountsLoaded(list: MutableList<DismissAction>?)
    fun refreshView()
}

/** What the presenter's base reads from its repository. */
interface BaseRepository {
    fun getAccountData(): String?
}

/** The PayPal link's calls: tender types, the Braintree token, adding the account, the instruments, tracking. */
interface PayPalLinkInteractor : BaseRepository {
    fun getTenderTypes(): Single<*>
    fun generateBraintreeToken(): Single<*>
    fun resetLinkState()
    fun addPayPalAccount(nonce: String, deviceData: String, payerEmail: String): Single<*>
    fun loadPaymentInstruments(context: Context): Single<*>
    fun trackLinkSuccess(context: Context, instrumentKey: String)
    fun trackLinkFailure(context: Context, instrumentKey: String, errorCode: String)
}

/** PayPal's settings, created on first use. */
class PayPalConfig {
    companion object {
        @JvmField
        var instance: PayPalConfig? = null
    }
}

/** The PayPal account waiting to be linked (its payer e-mail), or null. */
object PendingPayPalLink {
    private var pending: String? = null

    @JvmStatic
    fun set(payerEmail: String?) {
        pending = payerEmail
    }

    @JvmStatic
    fun get(): String? = pending
}

object TextUtil {
    @JvmStatic
    fun contentEquals(first: CharSequence?, second: CharSequence?): Boolean = android.text.TextUtils.equals(first, second)
}

/** The presenter's error and success consumers: each hands on to the presenter's own step. */
class TenderTypesErrorConsumer(private val presenter: PayPalLinkPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) = PayPalLinkPresenter.onRequestFailed(presenter)
}

class TokenErrorConsumer(private val presenter: PayPalLinkPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) = PayPalLinkPresenter.onTokenRequestFailed(presenter)
}

class AddAccountErrorConsumer(private val presenter: PayPalLinkPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) = PayPalLinkPresenter.onAddAccountFailed(presenter)
}

class InstrumentsSuccessConsumer(private val presenter: PayPalLinkPresenter) : Consumer<Any?> {
    override fun accept(result: Any?) = PayPalLinkPresenter.onInstrumentsRefreshed(presenter)
}

class InstrumentsErrorConsumer(private val presenter: PayPalLinkPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) = PayPalLinkPresenter.onInstrumentsRefreshFailed(presenter)
}
