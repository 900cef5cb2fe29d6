/*
 * Answers the EligibilityChecks questions by reading the shared ServiceRegistry, which it creates
 * lazily: the rewards toggle, the user token, the auth and session managers, and the user
 * repository. The context given at construction goes to the auth status query and to both
 * user-info streams. Boolean checks answer at once. User info comes back as an RxJava Observable
 * or Single for the caller to subscribe to. The last two checks inspect a user info object the
 * caller supplies.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ConversationChecks implements EligibilityChecks {
    private final Context context;

    public ConversationChecks(Context context) {
        Checks.requireParameter(context, "");
        this.context = context;
    }

    @Override // o.EligibilityChecks
    public final boolean isFeatureDisabled() {
        // Creates the shared registry on first use. Each method here repeats this check before
        // reading the registry, so none depends on call order.
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        FeatureToggle rewardsToggle = ServiceRegistry.instance.rewardsToggle;
        // True when no rewards toggle is registered or it is off; for example, a null toggle gives
        // true.
        return !(rewardsToggle != null && rewardsToggle.isEnabled());
    }

    @Override // o.EligibilityChecks
    public final boolean isLoggedIn() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        CharSequence userToken = ServiceRegistry.instance.userRepository.getUserToken();
        // Logged in means a non-null, non-empty token, so an empty token counts as logged out.
        return !(userToken == null || userToken.length() == 0);
    }

    @Override // o.EligibilityChecks
    public final boolean isAuthEnabled() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        return ServiceRegistry.instance.authManager.isEnabled();
    }

    @Override // o.EligibilityChecks
    public final boolean isSessionActive() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        return ServiceRegistry.instance.sessionManager.isActive();
    }

    @Override // o.EligibilityChecks
    public final boolean needsAuthentication() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        // Unsupported authentication gives false without asking for the auth status.
        boolean supported = ServiceRegistry.instance.authManager.isSupported();
        boolean needsAuth = false;
        if (supported) {
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = new ServiceRegistry();
            }
            // The status is read with the context from construction. A null status also passes the
            // comparison below, so it counts like a failed one.
            AuthStatus status = ServiceRegistry.instance.authManager.getAuthStatus(this.context);
            // Only an unfinished authentication counts, and only for enrolled users.
            if (status != AuthStatus.AUTH_SUCCESSFUL && status != AuthStatus.AUTH_PENDING) {
                if (ServiceRegistry.instance == null) {
                    ServiceRegistry.instance = new ServiceRegistry();
                }
                if (ServiceRegistry.instance.authManager.isEnrolled()) {
                    needsAuth = true;
                }
            }
        }
        return needsAuth;
    }

    @Override // o.EligibilityChecks
    public com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime getDowntime() {
        // Each call returns a new downtime object built from the same fixed arguments.
        return new com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime("", false, "", "", "");
    }

    @Override // o.EligibilityChecks
    public final boolean isRewardsAvailable() {
        // Reads the RewardsSettings singleton directly rather than the registry.
        return RewardsSettings.INSTANCE.isAvailable();
    }

    @Override // o.EligibilityChecks
    public final Observable<BPmeUserInfo> observeUserInfo() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        Observable<BPmeUserInfo> userInfo = ServiceRegistry.instance.userRepository.observeUserInfo(this.context);
        // The stream passes through Checks.requireValue before it is returned, as in
        // fetchUserInfo.
        Checks.requireValue(userInfo, "");
        return userInfo;
    }

    @Override // o.EligibilityChecks
    public final Single<BPmeUserInfo> fetchUserInfo() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        Single<BPmeUserInfo> userInfo = ServiceRegistry.instance.userRepository.fetchUserInfo(this.context);
        Checks.requireValue(userInfo, "");
        return userInfo;
    }

    @Override // o.EligibilityChecks
    public final boolean isEmailVerified(BPmeUserInfo bPmeUserInfo) {
        // The argument passes through Checks.requireParameter before any field is read.
        Checks.requireParameter(bPmeUserInfo, "");
        return bPmeUserInfo.isEmailVerified();
    }

    @Override // o.EligibilityChecks
    public final boolean hasProviderEmail(BPmeUserInfo bPmeUserInfo) {
        Checks.requireParameter(bPmeUserInfo, "");
        String email = bPmeUserInfo.getEmail();
        // A null email gives false before any match. Otherwise the result is what
        // StringMatcher.contains reports for the fixed marker text, with its third argument false.
        return email != null && StringMatcher.contains(email, "idp.login.example", false);
    }
}
