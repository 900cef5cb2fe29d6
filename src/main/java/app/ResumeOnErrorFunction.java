/*
 * Error-recovery function: for any throwable it clears the stored pending PayPal account for the
 * context and resumes with a Single of false, in place of the failure.
 */
package app;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import o.CrashReporter;

public final class ResumeOnErrorFunction implements Function {
    private CrashReporter viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        Context context = this.context;
        Throwable error = (Throwable) obj;
        CrashReporter.clearPendingPayPalAccount(context);
        // The false value lets the chain it is attached to complete normally after the error.
        return Single.just(Boolean.FALSE);
    }

    public ResumeOnErrorFunction(CrashReporter viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}
