/*
 * Adapts an error callback into a call to CampaignHandler.handleError for the stored handler,
 * discarding the error value itself.
 */
package o;

public final class CampaignErrorConsumer implements ValueConsumer {
    private  CampaignHandler campaign;

    public CampaignErrorConsumer(CampaignHandler campaign) {
        this.campaign = campaign;

    }

    public final void accept(Object error) {
        CampaignHandler.handleError(this.campaign);
    }
}
