/*
 * Listener that reloads the controller's data when state changes and the cached entry is missing
 * or expired.
 */
package o;

public final class StateRefresher implements Callbacks.Listener {
    private RefreshController controller;

    @Override
    public final void onStateChanged(boolean newState) {
        RefreshController refreshController = controller;
        CacheEntry entry = refreshController.cache.get();
        // The expiry check gets the inverse of newState and the controller's stored timestamp; a
        // null entry always triggers load(true, Clock.now()).
        if (entry == null || entry.isExpired(true ^ newState, refreshController.timestamp.get()))
            refreshController.load(true, Clock.now());
    }

    public StateRefresher(RefreshController refreshController) {
        this.controller = refreshController;
    }
}
