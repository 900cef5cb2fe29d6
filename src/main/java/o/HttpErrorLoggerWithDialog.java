/*
 * Handles a failed add-card-number call. It logs the HTTP status code if there is one, hides the
 * progress indicator, and then shows a generic error dialog through the shared ErrorDialogManager
 * when a presenter is attached.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class HttpErrorLoggerWithDialog implements ThrowableConsumer {
    private EventLogger logger;

    private Context context;

    private ProgressHandler progress;

    public HttpErrorLoggerWithDialog(EventLogger logger, Context context, ProgressHandler progress) {
        this.logger = logger;
        this.context = context;
        this.progress = progress;
    }

    @Override
    public final void accept(Object value) {
        Context context = this.context;
        ProgressHandler progress = this.progress;
        Throwable error = (Throwable) value;
        if (error instanceof HttpException) {
            EventLogger.logApiError(context, ApiConstants.ApiMethod.ADD_USER_CARD_NUMBER.methodName, null,
                    String.valueOf(((HttpException) error).code()));
        }
        error.getMessage();
        // Progress is hidden for every error, HTTP or not, so the indicator does not stay on
        // screen. The progress handler must be non-null.
        progress.hideProgress();
        if (ErrorDialogManager.instance == null) {
            ErrorDialogManager.instance = new ErrorDialogManager();
        }
        // When the shared manager has no presenter, the error is logged and progress hidden, but
        // no message appears.
        if (ErrorDialogManager.instance.presenter != null) {
            if (ErrorDialogManager.instance == null) {
                ErrorDialogManager.instance = new ErrorDialogManager();
            }
            ErrorDialogManager.instance.presenter.showError("We're sorry",
                    "Something went wrong. Please try again later");
        }
    }
}
