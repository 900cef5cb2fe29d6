/*
 * Forwards each view click to ActionScreen.onActionClicked with the screen given at construction,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

public final class KeyClickListener implements View.OnClickListener {
    private ActionScreen screen;

    public KeyClickListener(ActionScreen actionScreen) {
        this.screen = actionScreen;
    }

    @Override
    public final void onClick(View view) {
        ActionScreen.onActionClicked(this.screen);
    }
}
