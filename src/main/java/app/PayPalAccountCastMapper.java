/*
 * Mapping step that clears the stored pending PayPal account for the context and passes the
 * incoming result on as Payload.PayPalAccountAdded.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import io.reactivex.functions.Function;

import o.CrashReporter;

public final class PayPalAccountCastMapper implements Function {
    private CrashReporter viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        Context context = this.context;
        Result result = (Result) obj;
        // The pending state is cleared before the cast. Any other Result type makes the cast throw
        // ClassCastException, which fails the Single this mapper is attached to.
        CrashReporter.clearPendingPayPalAccount(context);
        return (Payload.PayPalAccountAdded) result;
    }

    public PayPalAccountCastMapper(CrashReporter viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
