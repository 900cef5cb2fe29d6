/*
 * A base for account fragments that records a promo-code screen-tracking event on each resume. Its
 * companion builds CampaignClassicFragment instances whose argument bundle carries the user's
 * identifiers, the flow flags and a promo code to prefill.
 */
package o

import android.os.Bundle
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import o.Message.Attachment as ScreenTracker

abstract class BaseAccountFragment<T : AccountFragmentView> : BaseFragment<T>() {

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen tracks it again.
        ScreenTracker.track(ScreenTracker.Screen.PROMO_CODE_AFTER_REGISTER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            salesforceId: String,
            emailAddress: String,
            isPasswordlessFlow: Boolean = false,
            isRegisterFlow: Boolean = true,
            autofillPromoCode: String = ""
        ): CampaignClassicFragment {
            // Forwards with isRetryPromoCodeFlow fixed to true. With the defaults, the result is a
            // retry, register-flow, non-passwordless fragment with an empty autofill code.
            return newInstance(
                salesforceId,
                emailAddress,
                true,
                isPasswordlessFlow,
                isRegisterFlow,
                autofillPromoCode
            )
        }

        fun newInstance(
            salesforceId: String,
            emailAddress: String,
            isRetryPromoCodeFlow: Boolean,
            isPasswordlessFlow: Boolean,
            isRegisterFlow: Boolean,
            autofillPromoCode: String
        ): CampaignClassicFragment {
            return CampaignClassicFragment().apply {
                // The keys are plain string literals, so any reader of these arguments must use
                // exactly the same spellings.
                arguments = Bundle().apply {
                    putString("salesforce_id_key", salesforceId)
                    putString("email_address_key", emailAddress)
                    putBoolean("is_retry_promo_code_flow", isRetryPromoCodeFlow)
                    putBoolean("is_register_flow", isRegisterFlow)
                    putString("autofill_promo_code", autofillPromoCode)

                    putBoolean("is_passwordless_flow", isPasswordlessFlow)
                }
            }
        }
    }
}
