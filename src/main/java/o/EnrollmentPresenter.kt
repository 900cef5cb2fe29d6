package o

import android.os.Handler
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.ContinuePaymentAccountEnrollment

// The payment account enrolment's phone verification step (its view is o/EnrollmentView.java), written from its
// callbacks (o/EnrollmentResponseCallback.java, o/CancelResponseCallback.java, o/ContinueErrorCallback.java,
// o/ContinueResponseErrorCallback.java, o/EnrollmentFailureCallback.java): the enrolment is continued with the
// member's data, resumed 5 seconds after the verification was sent, or its phone verification is cancelled.
// No screen in the tree implements EnrollmentView, so nothing opens the step.

class EnrollmentPresenter @JvmOverloads constructor(
    @JvmField val view: EnrollmentView,
    private val schedulers: BaseSchedulerProvider = ProductionSchedulerProvider.getInstance()
) {
    /** Created on the main thread once the verification was sent (o/EnrollmentResponseCallback.java). */
    @JvmField
    var handler: Handler? = null

    @JvmField
    var resendRunnable: ResendRunnable? = null

    private var request: ContinuePaymentAccountEnrollment? = null

    /** Continues the enrolment: sent, the verification's correlation id is kept and the step shows success. */
    fun continueEnrollment(request: ContinuePaymentAccountEnrollment) {
        this.request = request
        view.showProgress()
        PaymentApiCalls.continueEnrollment(request).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(EnrollmentResponseCallback(this), ContinueErrorCallback(this))
    }

    /** Resumes the continued enrolment under the correlation id its answer gave. */
    fun resumeEnrollment() {
        val request = request ?: return
        PaydiantSession.instance?.paydiantCorrelationId?.let { request.paydiantCorrelationId = it }
        PaymentApiCalls.resumeEnrollment(request).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(ContinueResponseErrorCallback(this), ContinueErrorCallback(this))
    }

    /** Cancels the phone verification of the enrolment under way (none: nothing to cancel). */
    fun cancelVerification() {
        val id = PaydiantSession.instance?.paydiantCorrelationId ?: return
        view.showProgress()
        PaymentApiCalls.cancelPhoneVerification(id).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe(CancelResponseCallback(this), EnrollmentFailureCallback(this))
    }
}

/** Posted 5 seconds after the verification was sent (o/EnrollmentResponseCallback.java): resumes the enrolment. */
class ResendRunnable(private val presenter: EnrollmentPresenter) : Runnable {
    override fun run() = presenter.resumeEnrollment()
}
