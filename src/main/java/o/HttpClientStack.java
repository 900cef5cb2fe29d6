/*
 * Supplies rewards status text and rewards-section downtime by delegating to services held on the
 * shared ServiceRegistry instance.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;

public final class HttpClientStack extends ContextDataSource implements RewardsStatusSource {
    private final Context context;

    @Override // app.RewardsStatusSource
    public final String getStatusText() {
        // Creates the shared registry on first use so the service lookup below never dereferences
        // a null instance; the downtime getter repeats the same check.
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        return ServiceRegistry.instance.statusService.fetchStatusText();
    }

    @Override // app.RewardsStatusSource
    public final RewardsSectionDowntime getRewardsSectionDowntime() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        return ServiceRegistry.instance.rewardsService.fetchRewardsSectionDowntime();
    }

    public HttpClientStack(Context context) {
        super(context);
        AnalyticsDatabase_Impl.checkParameterNotNull(context, "");
        this.context = context;
    }
}
