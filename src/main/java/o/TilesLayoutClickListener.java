package o;

import android.view.View;

import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayout;

/**
 * Every click, whatever view was clicked, goes to the static click handler of the held layout.
 */
public final class TilesLayoutClickListener implements View.OnClickListener {

    private TilesLayout tilesLayout;

    public TilesLayoutClickListener(TilesLayout tilesLayout) {
        this.tilesLayout = tilesLayout;
    }

    @Override
    public final void onClick(View view) {
        TilesLayout.handleClick(tilesLayout);
    }
}
