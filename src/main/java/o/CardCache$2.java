/*
 * Event listener that calls CardCache.handleLogout with its owning CardCache when it receives
 * LOGOUT_SUCCESS and ignores every other event.
 */
package o;

public final class CardCache$2
extends getEngagementManifest {
    private CardCache cardCache;

    public CardCache$2(CardCache cardCache, String name) {
        super(name);
        this.cardCache = cardCache;
    }

    @Override
    public final void onEvent(Object event) {
        // The event is cast without a check, so an event of any other type throws
        // ClassCastException.
        if ((setContentType)event == setContentType.LOGOUT_SUCCESS) {
            CardCache.handleLogout(this.cardCache);
        }
    }
}
