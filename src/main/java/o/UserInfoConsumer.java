/*
 * Completion callback that takes no input from its arguments and applies the payment instrument
 * details captured at construction, with the captured context, through the reporter. The same call
 * runs whether the upstream delivered user info or an error. So applyPaymentDetails only ever sees
 * the details fixed when the callback was built.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;

public final class UserInfoConsumer implements UnlockingPumpResponse$UpdateMobileTransactionResponse {
    private CrashReporter crashReporter;
    private PaymentInstrumentsDetails paymentDetails;
    private Context details;

    @Override // o.UnlockingPumpResponse$UpdateMobileTransactionResponse
    public final void read(Object obj, Object obj2) {
        CrashReporter crashReporter = this.crashReporter;
        PaymentInstrumentsDetails paymentInstrumentsDetails = this.paymentDetails;
        Context context = this.details;
        BPmeUserInfo bPmeUserInfo = (BPmeUserInfo) obj;
        Throwable th = (Throwable) obj2;
        crashReporter.applyPaymentDetails(paymentInstrumentsDetails, context);
    }

    public UserInfoConsumer(CrashReporter crashReporter, PaymentInstrumentsDetails paymentInstrumentsDetails, Context context) {
        this.crashReporter = crashReporter;
        this.paymentDetails = paymentInstrumentsDetails;
        this.details = context;
    }
}
