/*
 * Click handler for the fragment's try-again text; it casts the base presenter to
 * PaymentMethodPresenter and asks it to reload data.
 */
package o;

import android.view.View;

public final class PaymentMethodClickListener implements View.OnClickListener {
    private PaymentMethodFragment fragment;

    @Override
    public final void onClick(View v) {
        ((PaymentMethodPresenter) fragment.getBasePresenter()).loadData();
    }

    public PaymentMethodClickListener(PaymentMethodFragment fragment) {
        this.fragment = fragment;
    }
}
