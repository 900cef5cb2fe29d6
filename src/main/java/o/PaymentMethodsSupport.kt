package o

import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.DefaultItemAnimator
import android.os.Bundle
import app.CustomSnackbar
import app.PaymentEmailCheck
import app.PaymentInstrumentsMapper
import com.bp.mobile.bpme.mbasslibrary.model.AddPayPalRequest
import com.bp.mobile.bpme.mbasslibrary.model.PayPalAccountDetails
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.mbasslibrary.model.UnverifiedCardDetails
import com.bp.mobile.bpme.mbasslibrary.model.UnverifiedLoyaltyDetails
import io.reactivex.disposables.CompositeDisposable
import com.bp.mobile.bpme.commonlibrary.api.model.LDUnsupportedPaymentMethodsResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * The signed-in user's payment methods (the payments server's instruments) as the wallet screens share them:
 * [paymentMethods] is the last list read, [paymentMethodsObservable] gives each new one, [loaded] once one was read.
 */
class CrashReporter {
    @JvmField
    var loaded = false

    @JvmField
    var paymentMethods: MutableList<DismissAction> = ArrayList()

    private val subject = BehaviorSubject.create<List<DismissAction>>()

    /** The instruments of the last list read, and its PayPal account's payer e-mail (the PayPal link's state). */
    @JvmField
    var paymentInstruments: List<com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails> = emptyList()

    @JvmField
    var accountData: String? = null

    @JvmField
    val paymentMethodsObservable: Observable<List<DismissAction>> = subject

    private var selected: DismissAction? = null

    /** The side flows that a list read starts (app/PaymentInstrumentsMapper.java); cleared with [clear]. */
    @JvmField
    val disposables = CompositeDisposable()

    /** The outcome of the payments server's loyalty registration that a list read may start. */
    @JvmField
    val enrolmentState = LiveState<EnrolmentResult>()

    /** The outcome of linking a card (o/FastLinkErrorConsumer.java sets its error). */
    @JvmField
    val fastLinkState = LiveState<FastLinkResult>()

    /**
     * Reads the user's instruments (PaymentApiCalls.readAll); app/PaymentInstrumentsMapper.java keeps them
     * ([handlePaymentInstruments]) and starts the payment modules' side flows; the Result goes on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadPaymentMethods(context: Context): Single<Result> =
        PaymentApiCalls.readAll().flatMap { PaymentInstrumentsMapper(this, context).apply(it) as Single<Result> }
            .flatMap { PaymentEmailCheck(this, context).apply(it) as Single<Result> }

    /** Adds the pending PayPal account (app/PaymentEmailCheck.java) at the payments server, as the chooser adds one. */
    fun addPayPalAccount(email: String, nonce: String, postalCode: String?): Single<Result> {
        val account = mutableListOf(
            PayPalAccountDetails(PayPalAccountDetails.PAYMENT_METHOD_NONCE, nonce),
            PayPalAccountDetails(PayPalAccountDetails.EMAIL_ADDRESS, email),
            PayPalAccountDetails(PayPalAccountDetails.NICK_NAME, PayPalAccountDetails.NICK_NAME_VALUE))
        if (postalCode != null) account.add(PayPalAccountDetails(PayPalAccountDetails.POSTAL_CODE, postalCode))
        return PaymentApiCalls.addPayPal(AddPayPalRequest(account))
    }

    /** Keeps the instruments of a list read (a Payload.PaymentInstruments). */
    fun handlePaymentInstruments(context: Context, result: Result) {
        if (result !is Payload.PaymentInstruments) return
        paymentMethods = result.response.map { DismissAction.from(it.mapToPaymentInstrumentsDetails()) }.toMutableList()
        paymentInstruments = paymentMethods.map { it.paymentAccountData }
        accountData = paymentInstruments.firstNotNullOfOrNull { instrument ->
            instrument.additionalData?.firstOrNull { it.key == "EMAIL_ADDRESS" }?.value
        }
        loaded = true
        subject.onNext(paymentMethods)
    }

    /** A loyalty account was added at the payments server: the list is read again to hold it. */
    fun onLoyaltyAdded(context: Context) {
        disposables.add(loadPaymentMethods(context).subscribe({ }, { }))
    }

    fun reloadPaymentMethods(context: Context): Single<Result> = loadPaymentMethods(context)

    /** The method the user picked to pay with (the pay-for-fuel flow's payment step pays with it). */
    fun selectPaymentMethod(context: Context, paymentMethod: DismissAction?) {
        selected = paymentMethod
        app.PayForFuelSession.setPaymentAccountUri(paymentMethod?.paymentAccountData?.accountUri)
    }

    fun getSelectedPaymentMethod(): DismissAction? = selected

    /** The method whose DEFAULT entry is set, else the first. */
    fun getDefaultCard(context: Context?): DismissAction? = paymentMethods.firstOrNull { it.isDefault } ?: paymentMethods.firstOrNull()

    /** A method left the wallet at the server: it leaves the list too. */
    fun remove(creditCardUri: String) {
        paymentMethods = paymentMethods.filter { it.creditCardUri != creditCardUri }.toMutableList()
        subject.onNext(paymentMethods)
    }

    /** A method the app added (PayPal before the list is read again). */
    fun add(paymentMethod: DismissAction) {
        paymentMethods = (paymentMethods + paymentMethod).toMutableList()
        subject.onNext(paymentMethods)
    }

    /** Signing out forgets them. */
    fun clear() {
        disposables.clear()
        loaded = false
        paymentMethods = ArrayList()
        paymentInstruments = emptyList()
        accountData = null
        selected = null
        subject.onNext(paymentMethods)
    }

    /**
     * The screen of [activity] needs the user's payment methods: they are read unless a list is at hand already
     * ([refresh] reads them again); a failed read leaves the list as it was.
     */
    fun track(activity: android.app.Activity?, refresh: Boolean) {
        if (activity == null || (loaded && !refresh)) return
        disposables.add(loadPaymentMethods(activity).subscribe({ }, { }))
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance

        /** The signed-in account whose wallet is read. */
        @JvmStatic
        fun getSessionState(): PaymentSessionState = PaymentSessionState(ProfileState.current().userId.orEmpty())

        /** One entry of an unverified card (PaymentApiCalls.addUnverifiedCard). */
        @JvmStatic
        fun cardDetail(key: String, value: String): UnverifiedCardDetails =
            UnverifiedCardDetails().also { it.key = key; it.value = value }

        /** One entry of an unverified loyalty account (PaymentApiCalls.addUnverifiedLoyalty). */
        @JvmStatic
        fun loyaltyDetail(key: String, value: String): UnverifiedLoyaltyDetails =
            UnverifiedLoyaltyDetails().also { it.key = key; it.value = value }

        /** Whether the user's consents were read and hold any. */
        @JvmStatic
        fun hasConsents(consents: BPmeUserConsents?): Boolean = !consents?.userConsentsList.isNullOrEmpty()

        /** Whether a PayPal account waits to be added: its nonce is stored (o/CampaignClassicDeviceInfo.java). */
        @JvmStatic
        fun hasPendingPayPalAccount(context: Context): Boolean = !PreferenceStore.getString(context, "pref_key_paypal_nonce").isNullOrEmpty()

        /** The PayPal account that waits to be added (its nonce, postcode and e-mail, o/CampaignClassicDeviceInfo.java) is dropped. */
        @JvmStatic
        fun clearPendingPayPalAccount(context: Context) {
            for (key in listOf("pref_key_paypal_nonce", "pref_key_paypal_postal_code", "EMAIL_ADDRESS")) PreferenceStore.remove(context, key)
        }
    }
}

/** The account a list read belongs to ([accountKey]: the signed-in user's id). */
class PaymentSessionState(@JvmField val accountKey: String)

/** A state the wallet screens observe: [update] on the main thread, [publish] from any. */
class LiveState<T> : androidx.lifecycle.MutableLiveData<T>() {
    fun update(value: T) = setValue(value)

    fun publish(value: T) = postValue(value)
}

/** The wallet's removal of an instrument (payments server, DELETE v1/payment-instruments/{id}). */
interface WalletRemoveApi {
    @DELETE("v1/payment-instruments/{id}")
    fun remove(@Path("id") id: String): Single<MbassResponse<Unit>>
}

/** The payment-methods repository's calls on the payments server. */
object FuelCardUpdateApi {
    private val removeApi: WalletRemoveApi by lazy { Mbass.create(WalletRemoveApi::class.java) }

    /** Removes the instrument [id]; the answer's HTTP response (a refused removal included). */
    @JvmStatic
    fun deletePaymentInstrument(id: String): Single<Response2> = removeApi.remove(id).map { it as Response2 }

    /** The payment methods the account may add (Payload.GetTenderTypes). */
    @JvmStatic
    fun getTenderTypes(): Single<Result> = PaymentApiCalls.multiChoiceQuestions()

    /** The account's instruments (Payload.PaymentInstruments). */
    @JvmStatic
    fun loadAccounts(): Single<Result> = PaymentApiCalls.readAll()

    /** A card's details changed (PATCH v1/payment-instruments/credit-cards/{id}; [paymentAccountUri] ends with the id). */
    @JvmStatic
    fun updatePaymentCard(paymentAccountUri: String, request: UpdatePaymentCardRequest): Single<Result> =
        PaymentApiCalls.updatePaymentCard(paymentAccountUri.substringAfterLast('/'), request)
}

/** A removal the server took takes the method off the shared list: true; a refused one: false. */
class DeletePaymentMethodMapper(
    private val sdk: CrashReporter,
    private val paymentMethod: DismissAction,
    private val context: Context,
    private val creditCardUri: String
) : Function<Response2, Boolean> {
    override fun apply(response: Response2): Boolean {
        if (!response.raw.isSuccessful) return false
        sdk.remove(creditCardUri)
        return true
    }
}

/** Keeps the tender types the server answered; the Result goes on unchanged. */
class TenderTypesMapper(private val sdk: CrashReporter) : Function<Result, Result> {
    override fun apply(result: Result): Result {
        if (result is Payload.GetTenderTypes) tenderTypes = result.response
        return result
    }

    companion object {
        @JvmStatic
        var tenderTypes: List<Any> = emptyList()
    }
}

/** Whether the payment methods must be read again from the server. Created on first use. */
class PaymentMethodsRefreshState {
    @JvmField
    var refreshRequired = false

    companion object {
        @JvmField
        var instance: PaymentMethodsRefreshState? = null
    }
}

/** The app's feature flags (LaunchDarkly) as the wallet reads them. Created on first use. */
class FeatureFlagStore {
    @JvmField
    val flags = Flags()

    class Flags {
        /** The `unsupported-payment-methods` flag ({"unsupportedPaymentMethods": [...]}), null while it is not set. */
        fun getUnsupportedPaymentMethodsResponse(): LDUnsupportedPaymentMethodsResponse? {
            val value = try {
                LDClient.get().jsonValueVariationDetail("unsupported-payment-methods", LDValue.ofNull()).value
            } catch (e: LaunchDarklyException) {
                null
            }
            if (value == null || value.isNull) return null
            return JsonFieldNames.gson().fromJson(value.toJsonString(), LDUnsupportedPaymentMethodsResponse::class.java)
        }
    }

    companion object {
        @JvmField
        var instance: FeatureFlagStore? = null
    }
}

/** A payment method the app added (a linked PayPal account) joins the shared list at once. */
object ResultPublisher {
    @JvmStatic
    fun publish(paymentMethod: DismissAction) {
        CrashReporter.getInstance().add(paymentMethod)
    }
}

/** The feature flags' listeners (LaunchDarkly) as the payment-methods screen registers them. */
class TenantProvider {
    @JvmField
    val registry = Registry()

    class Registry {
        @Throws(LaunchDarklyException::class)
        fun register(key: String, listener: FeatureFlagChangeListener) = LDClient.get().registerFeatureFlagListener(key, listener)

        @Throws(LaunchDarklyException::class)
        fun unregister(key: String, listener: FeatureFlagChangeListener) = LDClient.get().unregisterFeatureFlagListener(key, listener)
    }

    companion object {
        private val instance = TenantProvider()

        @JvmStatic
        fun getInstance(): TenantProvider = instance
    }
}

/** The payment-methods screen's listener of the `unsupported-payment-methods` flag. */
interface TokenRequestListener : FeatureFlagChangeListener

/** A change of the `unsupported-payment-methods` flag shows the new unsupported methods on the list. */
class UnsupportedMethodsFlagListener(private val fragment: PaymentMethodFragment<*>) : TokenRequestListener {
    override fun onFeatureFlagChange(flagKey: String) {
        fragment.activity?.runOnUiThread {
            if (fragment.isAdded) fragment.showUnsupported((fragment.basePresenter as PaymentMethodPresenter).cardTypes)
        }
    }
}

/** A short message. */
object ToastHelper {
    @JvmStatic
    fun show(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** Whether the payment-methods list shows: always, except on the rewards (MPR) screen's picker until it has cards. */
object CardVisibilityHelper {
    @JvmStatic
    fun isVisible(fromMprScreen: Boolean): Boolean = !fromMprScreen || CrashReporter.getInstance().paymentMethods.isNotEmpty()
}

/** The app's banners (app/CustomSnackbar.kt). */
class SnackbarHelper {
    companion object {
        fun makeSnackbar(parent: ViewGroup, duration: Int, showCloseIcon: Boolean): BaseTransientBottomBar<*> =
            CustomSnackbar.create(parent, duration, showCloseIcon)
    }
}

/** The list's item animations. */
class PaymentListItemAnimator : DefaultItemAnimator()

/**
 * Where the payment-methods screen's add buttons lead: adding a card (o/AddCardFragment.kt) and the other
 * methods (PayPal, fuel cards). Each area returns its screen from here; null while it is not in the build.
 */
object AddPaymentNavigator {
    @JvmStatic
    fun addCard(): Fragment? = AddCardFragment.newInstance(false)

    @JvmStatic
    fun addOther(): Fragment? = AddPaymentChooserFragment()
}

/** "Add a card" opens the card entry. */
class AddCardClickListener(private val fragment: PaymentMethodFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        AddPaymentNavigator.addCard()?.let { PaymentMethodFragment.navigateTo(it) }
    }
}

/** The other add button opens the other payment methods. */
class SecondaryActionClickListener(private val fragment: PaymentMethodFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        AddPaymentNavigator.addOther()?.let { PaymentMethodFragment.navigateTo(it) }
    }
}

/** The ADD_CARD event (another screen asks for a card) opens the card entry from the list. */
class AddCardListener(private val fragment: PaymentMethodFragment<*>) : BusEventListener {
    override fun onEvent(topic: String, payload: Any?) {
        if (fragment.isAdded) AddPaymentNavigator.addCard()?.let { PaymentMethodFragment.navigateTo(it) }
    }
}

/** The pay-for-fuel flow's confirm button: the method picked is the one to pay with. */
class PaymentConfirmClickListener(private val fragment: PaymentMethodFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picked = fragment.lastDismissed ?: CrashReporter.getInstance().getDefaultCard(fragment.context) ?: return
        (fragment.basePresenter as? PaymentMethodsPresenter)?.onPaymentMethodResult(picked, -1)
    }
}

/** The app bar's back icon leaves the list (the card entry: AddCardFragment.onToolbarBackClicked). */
class BackNavigationListener(private val fragment: Fragment) : ToolbarManager.NavigationListener {
    override fun onNavigation() {
        if (fragment is AddCardFragment<*>) AddCardFragment.onToolbarBackClicked(fragment)
        else if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}

/**
 * RECEIPTS_EMAIL_REQUEST_KEY: a card was added while the user's e-mail is unverified (the add fuel card form's
 * IS_EMAIL_VERIFICATION_REQUIRED_BUNDLE_KEY), so the receipt e-mail screen asks for it (the provisioning flow);
 * else the receipts e-mail was set and the list is read again.
 */
class ReceiptsEmailResultListener(private val fragment: PaymentMethodFragment<*>) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("IS_EMAIL_VERIFICATION_REQUIRED_BUNDLE_KEY")) {
            // The form closes itself right after handing this over: the screen opens once the form has gone.
            fragment.requireView().post {
                if (fragment.isAdded) {
                    fragment.parentFragmentManager.executePendingTransactions()
                    PaymentMethodFragment.navigateTo(EmailUpdateFragment.newInstance(false, false, true))
                }
            }
        } else {
            fragment.refreshView()
        }
    }
}

/** A card was added (CARD_ADDED_SUCCESSFULLY_KEY): the banner shows when the list is back, which reads the cards again. */
class CardAddedListener(private val fragment: PaymentMethodFragment<*>) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.showBannerOnResume = true
        fragment.isDirty = true
        PaymentMethodsRefreshState.instance = (PaymentMethodsRefreshState.instance ?: PaymentMethodsRefreshState()).also { it.refreshRequired = true }
    }
}

/** OK on "remove this card?": the card at its place in the list goes. */
class DeleteConfirmListener(
    private val fragment: PaymentMethodFragment<*>,
    private val isSwipeDelete: Boolean,
    private val card: DismissAction
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.onCardRemoved(card, CrashReporter.getInstance().paymentMethods.indexOf(card))
    }
}

/** The edit-card screen (o/EditCardFragment.kt's newInstance, o/WalletFragment.kt) for the card at [position], the list told of its edits. */
object EditCardNavigator {
    @JvmStatic
    fun create(position: Int, isFuelCard: Boolean, isSetDefaultAvailable: Boolean, listener: PaymentMethodFragment<*>): Fragment? =
        EditCardFragment.newInstance(position, isFuelCard, isSetDefaultAvailable).also { it.setCardEditListener(ListCardEditListener(listener)) }
}

/**
 * The list under the edit screen (which opens over it, so the list is not resumed again): a saved card closes the
 * editor and the list reads the cards again (its retry); a removed one goes as the row's remove action does.
 */
class ListCardEditListener(private val fragment: PaymentMethodFragment<*>) : CardEditListener {
    override fun onCardUpdated(card: DismissAction, closeEditor: Boolean) {
        if (closeEditor && fragment.isAdded) fragment.parentFragmentManager.popBackStack()
        fragment.onRetry()
    }

    override fun onCardDeleted(card: DismissAction, index: Int) = fragment.onCardRemoved(card, index)
}

/** The main thread's scheduler (RxAndroid). */
object MainThreadSchedulers {
    @JvmStatic
    fun get(): io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
}

/** The value that ViewHolderFactory's counter starts from. */
object TextModalInteraction {
    object Action {
        object Dismiss {
            const val read: Int = 0
        }
    }
}
