/*
 * Receives a payment-account balance from the previous stage and publishes FAST_LINK_IN_PROGRESS
 * on the view model's fastLinkState. It then returns a new Single that fetches payment instruments
 * and maps them through CardRefreshStep, which gets the same view model and context.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;

import io.reactivex.Single;

import java.util.Objects;

public final class FastLinkProgressMapper implements Mapper {
    private PaymentAccountsViewModel viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        PaymentAccountsViewModel viewModel = this.viewModel;
        Context context = this.context;
        Payload.PaymentAccountBalance balance = (Payload.PaymentAccountBalance) obj;
        // The state is published when apply runs, which is before the returned instruments fetch
        // is subscribed.
        viewModel.fastLinkState.publish(FastLinkResult.FAST_LINK_IN_PROGRESS);
        Single single = PaymentApiCalls.fetchPaymentInstruments();
        CardRefreshStep cardRefreshStep = new CardRefreshStep(viewModel, context);
        Objects.requireNonNull(cardRefreshStep, "mapper is null");
        return AssemblyHooks.onSingle(new MappedSingle(single, cardRefreshStep));
    }

    public FastLinkProgressMapper(PaymentAccountsViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
