/*
 * Presenter for the session view that hands its context, session source and schedulers to
 * SchedulerPresenter and adds nothing beyond checking them.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public final class SessionPresenter extends SchedulerPresenter<SessionView> implements SessionContract {
    public SessionPresenter(Context context, UserSessionSource userSessionSource, BaseSchedulerProvider baseSchedulerProvider) {
        super(context, userSessionSource, baseSchedulerProvider);
        Checks.requireParameter(context, "");
        Checks.requireParameter(userSessionSource, "");
        Checks.requireParameter(baseSchedulerProvider, "");
    }
}
