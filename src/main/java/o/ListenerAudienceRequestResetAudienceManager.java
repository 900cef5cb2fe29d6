/*
 * Deferred action that starts LifecycleMetricsBuilder's initialization from the cached user
 * consents. On each invoke it reads the consents from UserConsentsCache and checks the builder's
 * shared initialized flag. It returns null as its Function0 result.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;

public final class ListenerAudienceRequestResetAudienceManager implements Function0 {
    private LifecycleMetricsBuilder builder;
    private Context context;
    private CompositeDisposable disposable;

    public ListenerAudienceRequestResetAudienceManager(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context2, CompositeDisposable compositeDisposable) {
        this.builder = lifecycleMetricsBuilder;
        this.context = context2;
        this.disposable = compositeDisposable;
    }

    @Override
    public final Object invoke() {
        BPmeUserConsents responseGetUserConsents = UserConsentsCache.getInstance().getResponseGetUserConsents();
        // Initializes only once, and only when the loyalty consent is present
        if (!this.builder.initialized && PollingScheduler.hasConsent("Personal Loyalty", responseGetUserConsents)) {
            // The flag is set only after initialize returns, so if initialize throws, the flag
            // stays false and the next invoke tries again.
            this.builder.initialize(this.context, this.disposable, (InitCallback) null);
            this.builder.initialized = true;
        }
        return null;
    }
}
