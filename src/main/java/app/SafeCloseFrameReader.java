/*
 * Wraps a frame reader so every frame it hands out is counted, letting shutdown wait until nothing
 * is pending. Each acquire runs under the shared lock and wraps a non-null frame in a
 * SingleCloseFrame. The wrap increments pendingCount and attaches onReleased as the frame's close
 * listener. safeClose marks the reader closed and clears the delegate's listener, closing at once
 * only when nothing is pending. Every public accessor takes the same lock.
 */
package app;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class SafeCloseFrameReader implements FrameReader {
    public ForwardingFrame.CloseListener closeListener;
    private final FrameReader delegate;
    private final Surface surface;
    /**
     * Incremented under lock for each frame handed out; safeClose calls close only while this is
     * zero.
     */
    int pendingCount = 0;
    boolean closed = false;
    public final Object lock = new Object();
    private final ForwardingFrame.CloseListener onReleased = new FrameCloseHandler(this);

    public SafeCloseFrameReader(FrameReader reader) {
        delegate = reader;
        // Captured once, so close releases this surface even if the delegate's getSurface later
        // returns another.
        this.surface = reader.getSurface();
    }

    @Override
    public final Frame acquireLatest() {
        Frame wrap;
        synchronized (lock) {
            wrap = wrap(delegate.acquireLatest());
        }
        return wrap;
    }

    @Override
    public final Frame acquireNext() {
        Frame wrap;
        synchronized (lock) {
            wrap = wrap(delegate.acquireNext());
        }
        return wrap;
    }

    @Override
    public final void close() {
        synchronized (lock) {
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            delegate.close();
        }
    }

    // Counts the frame as pending and registers the release listener on its wrapper.
    private Frame wrap(Frame frame) {
        if (frame != null) {
            // Runs inside the caller's lock, so the increment cannot interleave with safeClose or
            // getCapacity.
            pendingCount++;
            ForwardingFrame forwarding = new SingleCloseFrame(frame);
            ForwardingFrame.CloseListener listener = onReleased;
            // The listener list belongs to the wrapper and is guarded by the wrapper's own lock,
            // not this reader's.
            synchronized (forwarding.lock) {
                forwarding.closeListeners.add(listener);
            }
            return forwarding;
        }
        return null;
    }

    // Stops listening and closes right away when no acquired frame is still pending.
    public final void safeClose() {
        synchronized (lock) {
            closed = true;
            delegate.clearListener();
            if (pendingCount == 0) {
                close();
            }
        }
    }

    // Number of frames that can still be acquired.
    public final int getCapacity() {
        int capacity;
        synchronized (lock) {
            // For example, 4 max frames with 1 pending gives 3; the result is not clamped at zero.
            capacity = delegate.getMaxFrames() - pendingCount;
        }
        return capacity;
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (lock) {
            height = delegate.getHeight();
        }
        return height;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (lock) {
            width = delegate.getWidth();
        }
        return width;
    }

    @Override
    public final int getFormat() {
        int format;
        synchronized (lock) {
            format = delegate.getFormat();
        }
        return format;
    }

    @Override
    public final int getMaxFrames() {
        int maxFrames;
        synchronized (lock) {
            maxFrames = delegate.getMaxFrames();
        }
        return maxFrames;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (lock) {
            surface = delegate.getSurface();
        }
        return surface;
    }

    @Override
    public final void setListener(FrameReader.Listener listener, Executor executor) {
        synchronized (lock) {
            // The caller's listener is wrapped together with this reader before the delegate gets
            // it.
            delegate.setListener(new ListenerForwarder(this, listener), executor);
        }
    }

    @Override
    public final void clearListener() {
        synchronized (lock) {
            delegate.clearListener();
        }
    }
}
