/*
 * Presenter contract with two load entry points, one plain and one taking a PayPal account nonce.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.braintreepayments.api.PayPalAccountNonce;

public interface ClassicCampaignPresenter
extends BasePresenter {
    public void load();

    public void load(PayPalAccountNonce nonce);
}
