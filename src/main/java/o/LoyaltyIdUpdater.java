/*
 * Maps a Result to Boolean.TRUE after handing payment instruments to the reporter. Every other
 * result becomes a thrown exception, so the stream fails instead of emitting.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import io.reactivex.functions.Function;

public final class LoyaltyIdUpdater implements Function {
    private CrashReporter crashReporter;
    private Context context;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        CrashReporter crashReporter = this.crashReporter;
        Context context = this.context;
        Result result = (Result) obj;
        if (result instanceof Payload.PaymentInstruments) {
            crashReporter.handlePaymentInstruments(context, result);
            return Boolean.TRUE;
        } else if (result instanceof ResponseError.HttpError) {
            // An HTTP error's message is carried as the cause's message; any other result type
            // gets the fixed message below.
            throw new Exception(new Throwable(((ResponseError.HttpError) result).getMessage()));
        } else {
            throw new Exception("Could not update Credit Cards after receiving LoyaltyId");
        }
    }

    public LoyaltyIdUpdater(CrashReporter crashReporter, Context context) {
        this.crashReporter = crashReporter;
        this.context = context;
    }
}
