/*
 * An ItemSink that does nothing: it reports itself unavailable and inactive, rejects every item,
 * and ignores updates, callbacks and hover changes.
 */
package app;

public final class NoOpSink implements ItemSink {
    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean accept(DrawableItem item) {
        return false;
    }

    @Override
    public final void update(boolean enabled) {
    }

    @Override
    public final void setCallback(TintHost.Callback callback) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void setHovered(boolean isButtonHovered) {
    }

    @Override
    public final DrawableItem currentItem() {
        // Always returns null, so callers must handle having no current item.
        return null;
    }
}
