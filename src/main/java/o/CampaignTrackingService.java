/*
 * Extends SourceElementProvider with access to a tracking id string.
 */
package o;

public interface CampaignTrackingService
extends SourceElementProvider {
    public String getTrackingId();
}
