package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest

/**
 * PayPal's vault flow for the add-payment chooser (PayPalIntentFactory): Braintree's PayPal client (from the
 * registry) with the payments server's client token opens PayPal in the browser; the browser's return comes back
 * here (onNewIntent) and its nonce, the payer's e-mail and billing postcode are the result the chooser reads.
 * Cancelled or refused, the result is RESULT_CANCELED.
 */
class PayPalVaultActivity : FragmentActivity() {
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var payPalClient: PayPalClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = intent.getStringExtra(EXTRA_CLIENT_TOKEN)
        if (token == null) return finishWith(null)
        braintreeClient = BraintreeClient(this, token)
        payPalClient = PayPalClient(braintreeClient)
        if (savedInstanceState == null) {
            payPalClient.tokenizePayPalAccount(this, PayPalVaultRequest()) { error ->
                if (error != null) {
                    android.util.Log.w("PayPalVaultActivity", "PayPal did not start", error)
                    finishWith(null)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!::braintreeClient.isInitialized) return
        val result = braintreeClient.deliverBrowserSwitchResult(this) ?: return
        payPalClient.onBrowserSwitchResult(result) { nonce, error ->
            if (error != null) android.util.Log.w("PayPalVaultActivity", "PayPal gave no nonce", error)
            finishWith(nonce)
        }
    }

    private fun finishWith(nonce: PayPalAccountNonce?) {
        if (nonce == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("result_success_nonce_string", nonce.string)
                .putExtra("result_success_email", nonce.email)
                .putExtra("result_success_postal_code", nonce.billingAddress.postalCode))
        }
        finish()
    }

    companion object {
        const val EXTRA_CLIENT_TOKEN = "client_token"
    }
}
