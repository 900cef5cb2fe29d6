/*
 * A callback for the card update that the presenter's proceed starts. Each of its three outcomes
 * first hides the progress shown there. Each then moves to the next-step screen with a slide-right
 * transition. The flow therefore advances whether the update succeeds, fails or errors.
 */
package o;

import androidx.fragment.app.Fragment;

public final class HttpRequestBodyKt$UpdateCallback implements MessageCenterEvents {
    private HttpRequestBodyKt presenter;

    HttpRequestBodyKt$UpdateCallback(HttpRequestBodyKt httpRequestBodyKt) {
        this.presenter = httpRequestBodyKt;
    }

    @Override // app.MessageCenterEvents
    public final void onSuccess(UpdateResult updateResult) {
        AnalyticsDatabase_Impl.checkParameterNotNull(updateResult, "");
        HttpRequestBodyKt.navigatorOf(this.presenter).hideProgress();
        // The navigator is read through the presenter's field here, while progress is hidden
        // through its static accessor; both give the same object.
        FlowNavigator flowNavigator = this.presenter.navigator;
        NextStepFragment.Factory factory = NextStepFragment.FACTORY;
        flowNavigator.navigateTo((Fragment) NextStepFragment.Factory.newInstance(), TransitionType.SLIDE_RIGHT);
    }

    @Override // app.MessageCenterEvents
    public final void onFailure() {
        HttpRequestBodyKt.navigatorOf(this.presenter).hideProgress();
        BaseFlowPresenter.Session session = BaseFlowPresenter.SESSION;
        // Failure and error refresh the shared session before navigating; success does not.
        BaseFlowPresenter.Session.refresh();
        FlowNavigator flowNavigator = this.presenter.navigator;
        NextStepFragment.Factory factory = NextStepFragment.FACTORY;
        flowNavigator.navigateTo((Fragment) NextStepFragment.Factory.newInstance(), TransitionType.SLIDE_RIGHT);
    }

    @Override // app.MessageCenterEvents
    public final void onError(Throwable th) {
        AnalyticsDatabase_Impl.checkParameterNotNull(th, "");
        HttpRequestBodyKt.navigatorOf(this.presenter).hideProgress();
        BaseFlowPresenter.Session session = BaseFlowPresenter.SESSION;
        // The error path refreshes the session in the same order as failure, so the next screen
        // sees the same session state either way.
        BaseFlowPresenter.Session.refresh();
        th.toString();
        FlowNavigator flowNavigator = this.presenter.navigator;
        NextStepFragment.Factory factory = NextStepFragment.FACTORY;
        flowNavigator.navigateTo((Fragment) NextStepFragment.Factory.newInstance(), TransitionType.SLIDE_RIGHT);
    }
}
