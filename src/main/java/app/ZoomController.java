/*
 * Zoom listener that, when zoom turns on, passes positions from a PositionSource to an
 * ImageScaler. With withPair it passes both strings from positions.pair(); otherwise it passes the
 * single current position. When zoomed is false nothing happens.
 */
package app;

import kotlin.Pair;

public final class ZoomController implements ZoomListener {
    private final PositionSource positions;
    private final ImageScaler imageScaler;

    public ZoomController(PositionSource positions, ImageScaler imageScaler) {
        Checks.checkNotNullParameter(positions, "");
        Checks.checkNotNullParameter(imageScaler, "");
        this.positions = positions;
        this.imageScaler = imageScaler;
    }

    @Override // app.ZoomListener
    public final void onZoomChanged(boolean zoomed, boolean withPair) {
        if (zoomed) {
            if (withPair) {
                Pair<String, String> pair = this.positions.pair();
                // Passes pair.read first and pair.IconCompatParcelizer second.
                this.imageScaler.apply((String) pair.read, (String) pair.IconCompatParcelizer);
                return;
            }
            this.imageScaler.apply(this.positions.current());
        }
    }
}
