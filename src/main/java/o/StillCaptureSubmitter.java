/*
 * Implements onViewDetachedFromWindow.read by wrapping the target and the given completer in a
 * createImageButton$IconCompatParcelizer$1 callback and adding it to the list shared through
 * callbacks.read; it returns the string submitStillCapture.
 */
package o;

public final class StillCaptureSubmitter implements onViewDetachedFromWindow.read {
    public final createImageButton.IconCompatParcelizer target;
    public final setThreshold.RemoteActionCompatParcelizer callbacks;

    public StillCaptureSubmitter(createImageButton.IconCompatParcelizer target, setThreshold.RemoteActionCompatParcelizer callbacks) {
        this.target = target;
        this.callbacks = callbacks;
    }

    @Override
    public final Object IconCompatParcelizer(onViewDetachedFromWindow.write completer) {
        // Each call builds a new callback, so the contains check skips it only when that class's
        // equals reports it as already present.
        createImageButton$IconCompatParcelizer$1 callback = new createImageButton$IconCompatParcelizer$1(this.target, completer);
        // Register the callback only once
        if (!this.callbacks.read.contains(callback)) {
            this.callbacks.read.add(callback);
        }
        return "submitStillCapture";
    }
}
