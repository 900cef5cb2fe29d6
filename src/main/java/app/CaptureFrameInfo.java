/*
 * Adapts a CaptureOutcome to the FrameInfo interface. Tags, metadata filling and timestamp are
 * passed straight through to the wrapped outcome, while the rotation is always zero and the
 * transform is always a new identity matrix.
 */
package app;

import android.graphics.Matrix;

public final class CaptureFrameInfo implements FrameInfo {
    public final CaptureOutcome inputType;

    public CaptureFrameInfo(CaptureOutcome captureOutcome) {
        this.inputType = captureOutcome;
    }

    @Override // app.FrameInfo
    public final int rotationDegrees() {
        return 0;
    }

    @Override // app.FrameInfo
    public final Matrix transformMatrix() {
        // A fresh Matrix on every call, so a caller that modifies the returned matrix affects no
        // other caller.
        return new Matrix();
    }

    @Override // app.FrameInfo
    public final FrameTags tags() {
        return this.inputType.tags();
    }

    @Override // app.FrameInfo
    public final void fillMetadata(FrameMetadata.Builder builder) {
        this.inputType.fillMetadata(builder);
    }

    @Override // app.FrameInfo
    public final long timestamp() {
        return this.inputType.timestamp();
    }
}
