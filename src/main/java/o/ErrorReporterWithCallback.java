/*
 * Handles a failed card-request-and-register call in a fixed order. First it logs the HTTP status
 * code if there is one, then it records an enrolment error event. Next it runs the completion
 * callback if one was given. Last, it shows a generic error dialog through the shared
 * ErrorDialogManager. The dialog appears only when that manager has a presenter attached, so with
 * no presenter the user sees nothing.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;

import retrofit2.HttpException;

public final class ErrorReporterWithCallback implements ThrowableConsumer {
    private EventLogger logger;

    private Context context;

    private CompletionCallback completion;

    public ErrorReporterWithCallback(EventLogger logger, Context context, CompletionCallback completion) {
        this.logger = logger;
        this.context = context;
        this.completion = completion;
    }

    @Override
    public final void accept(Object value) {
        Context context = this.context;
        CompletionCallback completion = this.completion;
        Throwable error = (Throwable) value;
        if (error instanceof HttpException) {
            EventLogger.logApiError(context, ApiConstants.ApiMethod.REQUEST_VIRTUAL_CARD_AND_REGISTER.methodName, null,
                    String.valueOf(((HttpException) error).code()));
        }
        error.getMessage();
        EventLogger.logEnrolmentEvent(RivendellEnrolmentEvent.ERROR_THROWABLE_EVENT);
        // The completion may be null. When present, it runs before the dialog is shown, whatever
        // type the error is.
        if (completion != null) {
            completion.onComplete();
        }
        // The shared manager is created on first use. If it has no presenter, no message is shown.
        if (ErrorDialogManager.instance == null) {
            ErrorDialogManager.instance = new ErrorDialogManager();
        }
        if (ErrorDialogManager.instance.presenter != null) {
            if (ErrorDialogManager.instance == null) {
                ErrorDialogManager.instance = new ErrorDialogManager();
            }
            ErrorDialogManager.instance.presenter.showError("We're sorry",
                    "Something went wrong. Please try again later");
        }
    }
}
