/*
 * Contract for a frame producer that exposes its Surface, size, format and frame limit, hands out
 * the latest or next frame, and notifies a listener on an executor.
 */
package app;

import android.view.Surface;

public interface ImageReaderSource {

    public interface Listener {
        void onFrameAvailable(ImageReaderSource imageReaderSource);
    }

    int getWidth();

    ImageFrame acquireLatestFrame();

    int getHeight();

    int getFormat();

    Surface getSurface();

    int getMaxFrames();

    ImageFrame acquireNextFrame();

    void setListener(Listener listener, java.util.concurrent.Executor executor);

    void close();

    void clearListener();
}
