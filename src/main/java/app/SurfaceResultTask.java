/*
 * A Runnable holding a consumer and a surface; each run delivers one new SurfaceResult for that
 * surface to the consumer.
 */
package app;

import android.view.Surface;

public final class SurfaceResultTask implements Runnable {
    public final androidx.core.util.Consumer consumer;
    public final Surface surface;

    // Hands the consumer a result with code 3 for the surface.
    @Override
    public final void run() {
        androidx.core.util.Consumer consumer = this.consumer;
        Surface surface = this.surface;
        consumer.accept(new SurfaceResult(3, surface));
    }

    /**
     * Neither argument is checked here, so a null consumer fails only when run.
     */
    public SurfaceResultTask(androidx.core.util.Consumer consumer, Surface surface) {
        this.consumer = consumer;
        this.surface = surface;
    }
}
