/*
 * An action that, when executed, reads the current rewards downtime settings from the provider and
 * reports them to the listener: onDowntimeEnabled with the settings when the enable flag is set,
 * otherwise onDowntimeDisabled.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;

public final class RewardsDowntimeAction implements Action {
    private final RewardsDowntimeListener callback;
    private final RewardsDowntimeProvider downtimeSource;

    public RewardsDowntimeAction(RewardsDowntimeProvider downtimeProvider, RewardsDowntimeListener listener) {
        NullChecks.checkParameter(downtimeProvider, "");
        NullChecks.checkParameter(listener, "");
        this.downtimeSource = downtimeProvider;
        this.callback = listener;
    }

    @Override
    public final void execute() {
        // The settings are fetched again on every execute, so repeated calls can report different
        // outcomes.
        RewardsSectionDowntime downtime = this.downtimeSource.getDowntime();
        if (downtime.getEnableDownTime()) {
            this.callback.onDowntimeEnabled(downtime);
        } else {
            this.callback.onDowntimeDisabled();
        }
    }
}
