/*
 * Runnable that offers one capture result to each listener in the callback's set and removes those
 * that answer true.
 */
package o;

import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;

public final class RemoveListenersTask implements Runnable {
    public final onSupportContentChanged.IconCompatParcelizer callback;
    public final TotalCaptureResult result;

    @Override
    public final void run() {
        final onSupportContentChanged.IconCompatParcelizer callback = this.callback;
        final TotalCaptureResult result = this.result;
        // Matches are collected first and removed after the loop, because changing a standard
        // collection while iterating over it throws ConcurrentModificationException.
        final HashSet<onSupportContentChanged.CustomActionResultReceiver> matched = new HashSet<onSupportContentChanged.CustomActionResultReceiver>();
        for (final onSupportContentChanged.CustomActionResultReceiver next : callback.IconCompatParcelizer) {
            if (next.IconCompatParcelizer(result)) {
                matched.add(next);
            }
        }
        // removeAll is skipped when nothing matched, which leaves the set untouched.
        if (!matched.isEmpty()) {
            callback.IconCompatParcelizer.removeAll(matched);
        }
    }

    public RemoveListenersTask(final onSupportContentChanged.IconCompatParcelizer callback, final TotalCaptureResult result) {
        this.callback = callback;
        this.result = result;
    }
}
