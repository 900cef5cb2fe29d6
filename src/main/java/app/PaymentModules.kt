package app

import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import o.CrashReporter

/**
 * The payment modules that a list read of the wallet (app/PaymentInstrumentsMapper.java) hands on to: a partner's
 * card registry and card (iDEAL), its consent module and the payments server's loyalty registration. Each is set
 * by the market that has it; this app sets none, so a list read starts no side flow. Created on first use.
 */
class PaymentModules {
    @JvmField
    var cardRegistry: CardRegistry? = null

    @JvmField
    var partnerModule: PartnerModule? = null

    @JvmField
    var consentModule: ConsentModule? = null

    @JvmField
    var loyaltyModule: Any? = null

    /** Which accounts hold the partner's card. */
    interface CardRegistry {
        fun isRegistered(accountKey: String): Boolean
    }

    /** The partner's app: its card number and its consent updates. */
    interface PartnerModule {
        fun getCardNumber(context: Context): String

        fun observeUpdates(context: Context): Observable<*>
    }

    /** Hands the user's consents to the partner. */
    interface ConsentModule {
        fun applyConsents(context: Context)

        fun onPaymentAccountsError()
    }

    companion object {
        @JvmField
        var instance: PaymentModules? = null
    }
}

/** The app's market settings as the wallet reads them: whether the partner's iDEAL card is added (off here). */
class AppSettings {
    @JvmField
    var idealEnabled = false

    companion object {
        private val INSTANCE = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = INSTANCE
    }
}

/** The partner's card was added: the list is read again to show it. */
class CardAddedConsumer(private val viewModel: CrashReporter, private val context: Context) : Consumer<Result> {
    override fun accept(result: Result) {
        if (result is Payload.UnverifiedCardAdded) viewModel.disposables.add(viewModel.reloadPaymentMethods(context).subscribe({ }, { }))
    }
}

/** A partner's card that could not be added is tried again on the next list read. */
object CardAddErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}

/** The partner's consents changed: they are handed to the consent module. */
class ConsentUpdateConsumer(private val viewModel: CrashReporter, private val context: Context) : Consumer<Any> {
    override fun accept(update: Any) {
        PaymentModules.instance?.consentModule?.applyConsents(context)
    }
}

/** The partner's updates failed: the consents wait for the next list read. */
object ConsentErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}
