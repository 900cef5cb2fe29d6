/*
 * Supplies rewards section downtime by asking the ServiceLocator's secondProvider, creating the
 * locator on first use, and checking the value with Preconditions before returning it.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;

public final class DowntimeProvider implements DowntimeSource {
    @Override
    public final RewardsSectionDowntime getDowntime() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = new ServiceLocator();
        }
        RewardsSectionDowntime downtime = ServiceLocator.instance.secondProvider.getDowntime();
        Preconditions.checkValid(downtime, "");
        return downtime;
    }
}
