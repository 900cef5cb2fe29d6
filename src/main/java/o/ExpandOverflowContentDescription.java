/*
 * Hands the signal to the model's applyOptions on the model's executor and returns at once with a
 * fixed label string. Because of this, the options are applied only after attach has returned.
 */
package o;

public final class ExpandOverflowContentDescription implements CallbackFuture.Attacher {
    public final CaptureOptionsControl model;

    public ExpandOverflowContentDescription(CaptureOptionsControl model) {
        this.model = model;
    }
    @Override
    public final Object attach(CallbackFuture.Signal request) {
        CaptureOptionsControl model = this.model;
        model.executor.execute(() -> model.applyOptions(request));
        return "addCaptureRequestOptions";
    }
}
