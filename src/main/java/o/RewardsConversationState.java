/*
 * Opens the rewards section, choosing between a registered launcher and the built-in fragment. The
 * lazily created ServiceRegistry supplies the launcher, the rewards module and the user token. A
 * launcher always wins. Without one, the module must exist and the user must hold a token before
 * an analytics event is logged and the fragment is shown.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public final class RewardsConversationState extends ConversationState {
    public RewardsConversationState(Context context, ConversationCallbacks conversationCallbacks, BaseSchedulerProvider baseSchedulerProvider) {
        // The superclass receives the arguments before they are checked, since Java requires the
        // super call to come first.
        super(context, conversationCallbacks, baseSchedulerProvider);
        Checks.requireParameter(context, "");
        Checks.requireParameter(conversationCallbacks, "");
        Checks.requireParameter(baseSchedulerProvider, "");
    }

    @Override // o.ConversationState
    public final void openRewards() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        // A registered launcher takes over opening the rewards section.
        if (ServiceRegistry.instance.rewardsLauncher != null) {
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = new ServiceRegistry();
            }
            ServiceRegistry.instance.rewardsLauncher.launch(getContext());
            return;
        }
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        // With neither a launcher nor a module, the method does nothing.
        if (ServiceRegistry.instance.rewardsModule != null) {
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = new ServiceRegistry();
            }
            CharSequence userToken = ServiceRegistry.instance.userRepository.getUserToken();
            // A null or empty token ends the method here, with no event logged and no fragment
            // shown.
            if (userToken == null || userToken.length() == 0) {
                if (ServiceRegistry.instance == null) {
                    ServiceRegistry.instance = new ServiceRegistry();
                }
                Checks.requireValue(ServiceRegistry.instance.rewardsModule, "");
                getContext();
                TransitionType transitionType = TransitionType.NONE;
                return;
            }
            AnalyticsTracker.Companion companion = AnalyticsTracker.COMPANION;
            AnalyticsTracker.Companion.logEvent("af_rewards", getContext(), true);
            RewardsHostView view = getView();
            // The view may be absent; in that case the event is still logged, but no fragment is
            // shown.
            if (view != null) {
                RewardsFragment fragment = RewardsFragment.newInstance();
                Checks.requireValue(fragment, "");
                view.showFragment((androidx.fragment.app.Fragment) fragment, TransitionType.SLIDE_RIGHT);
            }
        }
    }
}
