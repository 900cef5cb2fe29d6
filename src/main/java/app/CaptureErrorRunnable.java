/*
 * Defers the delivery of a capture failure. It pairs a CaptureCallbacks holder with an
 * ImageCaptureException and, when run, passes the exception to that holder's errorCallback on
 * whichever thread executes it.
 */
package app;

public final class CaptureErrorRunnable implements Runnable {
    public final CaptureCallbacks target;
    public final androidx.camera.core.ImageCaptureException exception;

    public CaptureErrorRunnable(CaptureCallbacks target, androidx.camera.core.ImageCaptureException imageCaptureException) {
        this.target = target;
        this.exception = imageCaptureException;
    }

    @Override
    public final void run() {
        CaptureCallbacks callbacks = this.target;
        androidx.camera.core.ImageCaptureException imageCaptureException = this.exception;
        callbacks.errorCallback.onError(imageCaptureException);
    }
}
