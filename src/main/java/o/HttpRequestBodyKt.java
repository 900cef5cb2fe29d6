/*
 * A presenter for a card-update step. proceed marks an alert preference. If the retry policy
 * allows and needs an update, proceed requests one, shows progress and starts the update through
 * the rewards service. That update's callback finishes the navigation. Otherwise proceed, like
 * skip, goes straight to the next-step screen.
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class HttpRequestBodyKt extends BaseFlowPresenter implements HttpResponseReader {
    private final Context context;
    final FlowNavigator navigator;
    private final HttpRequestRetryPolicy retryPolicy;

    public static final FlowNavigator navigatorOf(HttpRequestBodyKt httpRequestBodyKt) {
        return httpRequestBodyKt.navigator;
    }

    public HttpRequestBodyKt(Context context, FlowNavigator navigator, HttpRequestRetryPolicy httpRequestRetryPolicy) {
        super(context, navigator, httpRequestRetryPolicy);
        AnalyticsDatabase_Impl.checkParameterNotNull(context, "");
        AnalyticsDatabase_Impl.checkParameterNotNull(navigator, "");
        AnalyticsDatabase_Impl.checkParameterNotNull(httpRequestRetryPolicy, "");
        this.context = context;
        this.navigator = navigator;
        this.retryPolicy = httpRequestRetryPolicy;
    }

    @Override // app.BaseFlowPresenter
    public final void proceed() {
        // The preference is written before the check, so it is set on every proceed, including
        // when no update runs.
        PreferenceUtils.putBoolean(this.context, "update_card_fields_alert", true);
        // canUpdate is checked first, so isUpdateNeeded is only called when the context allows an
        // update.
        if (this.retryPolicy.canUpdate(this.context) && this.retryPolicy.isUpdateNeeded()) {
            this.retryPolicy.requestUpdate();
            // Progress is shown here and hidden only by the callback, so each callback path must
            // hide it.
            this.navigator.showProgress();
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = new ServiceRegistry();
            }
            ServiceRegistry.instance.rewardsService.updateCard(this.context, null, getSubscription(), (MessageCenterEvents) new HttpRequestBodyKt$UpdateCallback(this));
        } else {
            FlowNavigator flowNavigator = this.navigator;
            NextStepFragment.Factory factory = NextStepFragment.FACTORY;
            flowNavigator.navigateTo((Fragment) NextStepFragment.Factory.newInstance(), TransitionType.SLIDE_RIGHT);
        }
    }

    @Override // app.BaseFlowPresenter
    public final void skip() {
        FlowNavigator flowNavigator = this.navigator;
        NextStepFragment.Factory factory = NextStepFragment.FACTORY;
        flowNavigator.navigateTo((Fragment) NextStepFragment.Factory.newInstance(), TransitionType.SLIDE_RIGHT);
    }
}
