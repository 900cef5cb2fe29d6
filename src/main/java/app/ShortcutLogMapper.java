/*
 * Handles the outcome of a payment-accounts fetch. A PaymentInstruments result is passed to the
 * view model's handlePaymentInstruments. An HttpError sends a shortcut log entry, but only when
 * the ShortcutLogs integration feature is on and an identifier exists. Every result is returned
 * unchanged as Single.just(result).
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.model.ShortcutLog;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.Single;

public final class ShortcutLogMapper implements Mapper {
    private PaymentAccountsViewModel viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        PaymentAccountsViewModel viewModel = this.viewModel;
        Context context = this.context;
        Result result = (Result) obj;
        if (result instanceof Payload.PaymentInstruments) {
            viewModel.handlePaymentInstruments(context, result);
        } else if (result instanceof ResponseError.HttpError) {
            // Logging needs both the feature flag and a non-null identifier. The session id and
            // device id are passed without a null check.
            if (IntegrationConfig.isEnabled(IntegrationConfig.Feature.ShortcutLogs.INSTANCE)) {
                String identifier = IntegrationConfig.getIdentifier();
                String sessionId = SessionInfo.getSessionId();
                String deviceId = PreferenceStore.getString(context, "device_unique_id");
                if (identifier != null) {
                    // The entry uses fixed labels for the area and the failed operation, together
                    // with the identifier, session and device ids.
                    ShortcutLogSender.send(new ShortcutLog("my_rewards", identifier, sessionId, "payment_accounts_retrieval", deviceId), context);
                }
            }
            ((ResponseError.HttpError) result).getMessage();
        }
        // Results of any other type pass through without any work.
        return Single.just(result);
    }

    public ShortcutLogMapper(PaymentAccountsViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
