/*
 * Tracks whether a capture has started after requests go through submitRequest. When the registry
 * contains ChooserViewCheck, future is built from a completer that the internal capture callback
 * sets on the first onCaptureStarted and cancels on onCaptureSequenceAborted; otherwise future is
 * already completed with null. submitRequest holds lock while combining the caller's callback with
 * the internal one and handing both to the given submitter.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Arrays;
import java.util.List;

public final class ActivityChooserView {
    /**
     * Serializes submitRequest calls.
     */
    public final Object lock = new Object();
    public final boolean isSupported;
    /**
     * Set true on the first submission that combines callbacks; nothing here resets it.
     */
    public boolean combinedCallbackUsed;
    public final PendingResult<Void> future;
    /**
     * Cleared after the first start or abort, so later callbacks leave future untouched.
     */
    CompleterFutures.Completer<Void> pendingCompleter;

    @FunctionalInterface
    public interface SessionOpener {
        PendingResult<Void> open(CameraDevice cameraDevice, SessionParams sessionParams, List<DeferrableSurface> list);
    }

    @FunctionalInterface
    public interface RequestSubmitter {
        int submit(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException;
    }

    private final CameraCaptureSession.CaptureCallback captureCallback;

    public ActivityChooserView(CheckRegistry checkRegistry) {
        this.captureCallback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
                // The first capture start after a completer is stored completes it with null.
                if (ActivityChooserView.this.pendingCompleter != null) {
                    ActivityChooserView.this.pendingCompleter.set((Void) null);
                    ActivityChooserView.this.pendingCompleter = null;
                }
            }

            @Override
            public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
                if (ActivityChooserView.this.pendingCompleter != null) {
                    CompleterFutures.Completer<Void> completer = ActivityChooserView.this.pendingCompleter;
                    // Marks the completer cancelled, then cancels its future's delegate; the
                    // completer's references are dropped only when that cancel succeeds.
                    completer.cancelled = true;
                    CompleterFutures.CompleterFuture<Void> completerFuture = completer.future;
                    if (completerFuture != null && completerFuture.delegate.cancel(true)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                    ActivityChooserView.this.pendingCompleter = null;
                }
            }
        };
        boolean isPresent = checkRegistry.contains(ChooserViewCheck.class);
        this.isSupported = isPresent;
        if (isPresent) {
            this.future = CompleterFutures.create(new CaptureStartResolver(this));
        } else {
            // Without the check future is already complete, so waiters never depend on a capture
            // start.
            this.future = FutureUtil.ofValue((Object) null);
        }
    }

    public final int submitRequest(CaptureRequest captureRequest, CameraCaptureSession.CaptureCallback captureCallback, RequestSubmitter requestSubmitter) throws CameraAccessException {
        int result;
        synchronized (this.lock) {
            CameraCaptureSession.CaptureCallback captureCallback3 = captureCallback;
            // Also route the capture through the internal callback that watches for capture start.
            if (this.isSupported) {
                // The internal callback comes first in the combined list, ahead of the caller's.
                CaptureCallbacks.Combined combined = new CaptureCallbacks.Combined(Arrays.asList(this.captureCallback, captureCallback3));
                this.combinedCallbackUsed = true;
                captureCallback3 = combined;
            }
            // A CameraAccessException from the submitter propagates unchanged, and the lock is
            // released either way.
            result = requestSubmitter.submit(captureRequest, captureCallback3);
        }
        return result;
    }
}
