/*
 * Consumer for an enrollment Result. A ContinuePaymentAccountEnrollment stores its correlation id
 * in the shared PaydiantSession, shows success, sets view state 0 and schedules the presenter's
 * ResendRunnable. Any other Result shows an error message and hides progress. The presenter's
 * handler and runnable are shared state that this callback creates or replaces.
 */
package o;

import android.os.Handler;

import com.bp.mobile.bpme.mbasslibrary.model.Payload.ContinuePaymentAccountEnrollment;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import io.reactivex.functions.Consumer;

public final class EnrollmentResponseCallback implements Consumer {
    private EnrollmentPresenter presenter;

    @Override
    public final void accept(Object any) {
        EnrollmentPresenter it = this.presenter;
        Result response = (Result) any;
        if (response instanceof ContinuePaymentAccountEnrollment) {
            String paydiantCorrelationId = ((ContinuePaymentAccountEnrollment) response).getResponse().getContinuePaymentAccountEnrollmentResponse().getEnrollmentInformation().getPaydiantCorrelationId();
            // The session singleton is created lazily, so this is the first use if nothing has
            // created it yet.
            if (PaydiantSession.instance == null) {
                PaydiantSession.instance = new PaydiantSession();
            }
            PaydiantSession.instance.paydiantCorrelationId = paydiantCorrelationId;
            // new Handler() binds to the current thread's Looper, so this callback must run on a
            // thread that has one, such as the main thread. It also replaces any handler the
            // presenter held before.
            it.handler = new Handler();
            it.view.hideProgress();
            it.view.showSuccess();
            it.view.setState(0);
            Handler handler = it.handler;
            // The runnable is built once and then reused, so later successes post the same
            // ResendRunnable instance.
            if (it.resendRunnable == null) {
                it.resendRunnable = new ResendRunnable(it);
            }
            // The delay is in milliseconds, so the runnable fires five seconds after success.
            handler.postDelayed(it.resendRunnable, 5000);
        } else {
            it.view.showErrorMessage();
            it.view.hideProgress();
        }
    }

    public EnrollmentResponseCallback(EnrollmentPresenter presenter) {
        this.presenter = presenter;
    }
}
