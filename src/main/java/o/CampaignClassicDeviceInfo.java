/*
 * Implements the event dispatcher by passing result fetching to PaymentApiCalls and by writing
 * three parts of a PayPal nonce into preferences through PreferenceStore.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.braintreepayments.api.PayPalAccountNonce;
import com.braintreepayments.api.PostalAddress;

import io.reactivex.Single;

public final class CampaignClassicDeviceInfo
implements CampaignClassicEventDispatcher {
    @Override
    public final Single<Result> fetchResult() {
        PaymentApiCalls instance = PaymentApiCalls.INSTANCE;
        return PaymentApiCalls.fetch();
    }

    @Override
    public final void saveNonce(Context object, PayPalAccountNonce payPalAccountNonce) {
        String string3 = "";
        String string2;
        // A null nonce or a null nonce string is stored as an empty string.
        if (payPalAccountNonce == null || (string2 = payPalAccountNonce.getString()) == null) {
            string2 = "";
        }
        PreferenceStore.putString(object, "pref_key_paypal_nonce", string2);
        PostalAddress billingAddress;
        String postalCode;
        // Unlike the other two keys, the postal code is stored as null when the nonce or its
        // billing address is missing.
        if (payPalAccountNonce != null && (billingAddress = payPalAccountNonce.getBillingAddress()) != null) {
            postalCode = billingAddress.getPostalCode();
        } else {
            postalCode = null;
        }
        PreferenceStore.putString(object, "pref_key_paypal_postal_code", postalCode);
        if (payPalAccountNonce != null) {
            String email = payPalAccountNonce.getEmail();
            if (email != null) {
                string3 = email;
            }
        }
        // The email falls back to the empty string held in string3.
        PreferenceStore.putString(object, "EMAIL_ADDRESS", string3);
    }
}
