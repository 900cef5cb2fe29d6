package o;

import android.util.Size;
import android.view.Surface;

/** A callback to report surface events. */
public interface SurfaceCallbacks {

    /** Called to report that a {@link Surface} is ready for operation. */
    void onSurfaceReady(Surface surface, int format);

    /**
     * This is optional, since the default does nothing when the surface closes.
     */
    default void onClosed() {}

    void onSurfaceEvent(SurfaceEvent event);

    /**
     * This reports a size, so callers learn of later size changes through it.
     */
    void onSizeChanged(Size size);

    /**
     * Returns a future to wait on before the {@link Surface} is released; already completed by
     * default.
     */
    default FutureResult<Void> onSurfaceDestroyed() {
        return FutureUtils.immediate((Object) null);
    }
}
