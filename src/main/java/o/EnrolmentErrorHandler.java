/*
 * Error callback that sets the reporter's enrolment state to ENROLMENT_ERROR for any throwable,
 * without looking at it, so observers of that state see the failure.
 */
package o;

import io.reactivex.functions.Consumer;

public final class EnrolmentErrorHandler implements Consumer {
    private CrashReporter crashReporter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        Throwable th = (Throwable) obj;
        crashReporter.enrolmentState.update(EnrolmentResult.ENROLMENT_ERROR);
    }

    public EnrolmentErrorHandler(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }
}
