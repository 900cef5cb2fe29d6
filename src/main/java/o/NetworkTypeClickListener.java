/*
 * Forwards every click to NetworkTypeScreen.handleClick with the screen given at construction,
 * ignoring which view was clicked.
 */
package o;

import android.view.View;

public final class NetworkTypeClickListener implements View.OnClickListener {
    private NetworkTypeScreen networkType;

    public NetworkTypeClickListener(NetworkTypeScreen screen) {
        this.networkType = screen;
    }

    @Override
    public final void onClick(View view) {
        NetworkTypeScreen.handleClick(this.networkType);
    }
}
