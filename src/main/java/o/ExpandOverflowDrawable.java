/*
 * Schedules the model's applyOptions with the signal on the model's executor and returns a fixed
 * label string immediately. The actual work runs later on that executor.
 */
package o;

public final class ExpandOverflowDrawable implements CallbackFuture.Attacher {
    public final CaptureOptionsControl model;

    public ExpandOverflowDrawable(CaptureOptionsControl model) {
        this.model = model;
    }
    @Override
    public final Object attach(CallbackFuture.Signal request) {
        CaptureOptionsControl model = this.model;
        model.executor.execute(() -> model.applyOptions(request));
        return "clearCaptureRequestOptions";
    }
}
