/*
 * Contract for fetching a Result as an RxJava Single and for saving a PayPal account nonce with a
 * Context.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.braintreepayments.api.PayPalAccountNonce;

import io.reactivex.Single;

public interface CampaignClassicEventDispatcher {
    public Single<Result> fetchResult();

    public void saveNonce(Context context, PayPalAccountNonce nonce);
}
