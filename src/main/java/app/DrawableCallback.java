/*
 * Filters captured images before they reach the wrapped callback. An image goes on through the
 * base class only when its metadata reports settled capture state; any other image is handed to
 * CaptureFallback.
 */
package app;

public final class DrawableCallback extends BaseResultCallback {
    public DrawableCallback(ResultCallbacks.Callback<CapturedImage> callback) {
        // The constant 3 and the callback are passed unchanged to BaseResultCallback.
        super(3, callback);
    }

    @Override
    public final void onResult(Object obj) {
        // The cast is unchecked, so a result that is not a CapturedImage throws
        // ClassCastException.
        handleImage((CapturedImage) obj);
    }

    // Passes the image on only once focus, exposure and white balance have settled.
    public final void handleImage(CapturedImage image) {
        CaptureState captureState;
        ImageMetadata metadata = image.getInfo();
        // Null or metadata of any other type leaves captureState null, which routes the image to
        // the fallback.
        if (metadata instanceof CaptureImageMetadata) {
            captureState = ((CaptureImageMetadata) metadata).captureState;
        } else {
            captureState = null;
        }
        // Focus may be either locked-focused or passive-focused, while exposure and white balance
        // must both be converged.
        if (captureState != null && (captureState.getFocusState() == CaptureMetadata.FocusState.LOCKED_FOCUSED || captureState.getFocusState() == CaptureMetadata.FocusState.PASSIVE_FOCUSED) && captureState.getExposureState() == CaptureMetadata.ExposureState.CONVERGED && captureState.getWhiteBalanceState() == CaptureMetadata.WhiteBalanceState.CONVERGED) {
            super.onResult(image);
            // Returning here keeps an accepted image from also reaching the fallback.
            return;
        }
        CaptureFallback.handle(image);
    }
}
