/*
 * Callback receiving a rewards downtime notice, or a close signal.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime;

public interface DowntimeListener {
    void onClose();
    void onDowntime(RewardsSectionDowntime downtime);
}
