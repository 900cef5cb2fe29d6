/*
 * Answers a conversation component's questions about accounts, pending tasks, feature flags and
 * the customer, and forwards car wash data to the store helper. Three methods lazily create the
 * shared UserProfile singleton before reading from it. The others draw on a toast cache, an
 * accounts repository, a flag client and a customer id utility. Besides the context and a log tag,
 * no state is kept between calls.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.LDToast;
import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache;
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import io.reactivex.Single;

import java.util.List;

public final class ChatbotConversationCallbacks implements ConversationCallbacks {
    private final Context context;
    private final String tag;

    public ChatbotConversationCallbacks(Context context) {
        this.context = context;
        this.tag = LogTag.forClass(getClass()).getTag();
    }

    @Override
    public final DeleteAccountCallback createDeleteAccountCallback() {
        if (UserProfile.instance == null) {
            UserProfile.instance = new UserProfile();
        }
        // The delete-account callback is built by the profile's factory with this context on each
        // call.
        return UserProfile.instance.deleteAccountCallbacks.create(this.context);
    }

    @Override
    public final boolean shouldShowAccountsToast() {
        LDToast lDToastAccountsLDToast = LDToastsCache.INSTANCE.getAccountsLDToast();
        // True only when no system snackbar is shown and the accounts toast exists and is not
        // dismissed. The XOR with true negates the null-or-dismissed test; for example, a present,
        // undismissed toast gives false ^ true = true.
        return (!LDToastsCache.INSTANCE.getSystemSnackbarDisplayed()) && ((lDToastAccountsLDToast == null || lDToastAccountsLDToast.getDismissed()) ^ true);
    }

    @Override
    public final boolean hasPendingTask() {
        if (UserProfile.instance == null) {
            UserProfile.instance = new UserProfile();
        }
        return UserProfile.instance.pendingTasks.hasPendingTask();
    }

    @Override
    public final Single<Result> fetchResult() {
        // Delegates to the accounts repository, passing this context, and returns its Single as
        // is.
        return CardCache.getAccountsRepository().fetch(this.context);
    }

    @Override
    public final boolean isFeatureEnabled() {
        if (UserProfile.instance == null) {
            UserProfile.instance = new UserProfile();
        }
        FeatureProvider provider = UserProfile.instance.featureProvider;
        // A missing feature provider counts as disabled.
        return provider != null ? provider.isEnabled() : false;
    }

    @Override
    public final String getCustomerId() {
        // A new AdobeUtils is created for each lookup.
        return new AdobeUtils().getCustomerIdIdp(this.context);
    }

    @Override
    public final boolean isChatbotEnabled() {
        boolean enabled = false;
        try {
            // Evaluates the enable-chatbot flag with LDValue false as the fallback value.
            enabled = ((LDValue) FeatureFlagClient.getInstance()
                    .evaluate("enable-chatbot", LDValue.of(false), true).value).IconCompatParcelizer();
        } catch (LaunchDarklyException e) {
            // the flag stays off when the client is not available
        }
        return enabled;
    }

    @Override
    public final void onCarWashInfos(List<? extends CarWashInfo> carWashInfos) {
        // Passes the list straight to the shared store presenter helper.
        StorePresenterHelper.INSTANCE.handleCarWashInfos(carWashInfos);
    }
}
