/*
 * Click listener that passes the CollectionUtils given at construction to the static
 * CollectionUtils.handleClick on every click; the View argument is not used.
 */
package o;

import android.view.View;

public final class CampaignClassicMapSerializer
implements View.OnClickListener {
    private CollectionUtils collectionUtils;

    public CampaignClassicMapSerializer(CollectionUtils collectionUtils) {
        this.collectionUtils = collectionUtils;
    }

    @Override
    public final void onClick(View view) {
        CollectionUtils.handleClick(this.collectionUtils);
    }
}
