/*
 * Writes each swipe position reported for one layout into the shared SwipeRevealState under this
 * listener's key.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.swipe.SwipeRevealLayout;

public final class SwipeStateListener implements SwipeRevealLayout.PositionChangeListener {
    private SwipeRevealState state;
    private String key;
    private SwipeRevealLayout layout;

    public SwipeStateListener(SwipeRevealState swipeRevealState, String str, SwipeRevealLayout swipeRevealLayout) {
        this.state = swipeRevealState;
        this.key = str;
        this.layout = swipeRevealLayout;
    }

    @Override
    public final void onPositionChanged(int position) {
        // A later position overwrites the earlier one, so the map holds only the latest position
        // per key.
        this.state.swipeStates.put(this.key, Integer.valueOf(position));
        boolean locked = this.state.locked;
    }
}
