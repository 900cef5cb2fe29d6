package o;

import android.view.View;

import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayout;

/**
 * Every click, whatever view was clicked, reloads the held layout's screen.
 */
public final class TilesLayoutClickListener implements View.OnClickListener {

    private TilesLayout tilesLayout;

    public TilesLayoutClickListener(TilesLayout tilesLayout) {
        this.tilesLayout = tilesLayout;
    }

    @Override
    public final void onClick(View view) {
        TilesLayout.Companion.reloadScreen(tilesLayout);
    }
}
