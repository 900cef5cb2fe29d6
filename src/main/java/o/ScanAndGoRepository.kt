package o

import android.content.Context
import io.reactivex.schedulers.Schedulers

/**
 * The Scan & Go user's state: onboarding seen (app preferences) and whether a payment method is set up (the payments
 * facade's wallet, read once for a signed-in user when the repository is made; false until it answers).
 */
class ScanAndGoRepository(private val context: Context) : RequestMethod {

    @Volatile
    private var paymentMethods: List<*>? = null

    init {
        if (context.getAppPreferences().getString(SignInSession.TOKEN_KEY, null) != null) {
            PaymentApiCalls.readAll().subscribeOn(Schedulers.io()).subscribe({ result ->
                paymentMethods = (result as? com.bp.mobile.bpme.mbasslibrary.model.Payload.PaymentInstruments)?.response
            }, { AppLogger.log("Scan & Go: payment methods not read: ${it.message}") })
        }
    }

    override fun isOnboardingComplete(): Boolean = context.getAppPreferences().getBoolean(ONBOARDING_KEY, false)

    override fun markOnboardingComplete() {
        context.getAppPreferences().edit().putBoolean(ONBOARDING_KEY, true).apply()
    }

    override fun isSignedIn(): Boolean = paymentMethods?.isNotEmpty() == true

    companion object {
        const val ONBOARDING_KEY = "scan_and_go_onboarding_complete"
    }
}
