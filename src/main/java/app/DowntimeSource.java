/*
 * Supplies a downtime response and whether the downtime feature is enabled.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.api.model.EnhancedDowntimeResponse;

public interface DowntimeSource {
    boolean isEnabled();

    EnhancedDowntimeResponse getDowntimeResponse();
}
