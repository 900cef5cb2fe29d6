/*
 * Sets up zoom handling for a capture session. The constructor first picks a zoom control from the
 * camera characteristics. It then seeds a ZoomStateHolder with that control's min and max zoom and
 * a ratio of 1.0, and publishes a snapshot of the holder through MutableLiveData. Last, it hooks a
 * listener into the session's capture callback that forwards every TotalCaptureResult to the zoom
 * control.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;
import androidx.lifecycle.MutableLiveData;
import java.util.concurrent.Executor;

final class ShortcutsVisibleInner {

    interface ZoomControl {
        float getMaxZoom();

        void onCaptureResult(TotalCaptureResult totalCaptureResult);

        void resetZoom();

        float getMinZoom();

        void setCallback(CompletionAdapter.Completer completer);
    }

    boolean enabled = false;
    final CaptureControl session;
    final Executor executor;
    final ZoomStateHolder zoomState;
    final MutableLiveData<FitWindowsLinearLayout> zoomStateLive;
    final ZoomControl zoomControl;
    private CaptureControl.CaptureResultListener captureCallback = new CaptureControl.CaptureResultListener() {
        @Override
        public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
            ShortcutsVisibleInner.this.zoomControl.onCaptureResult(totalCaptureResult);
            return false;
        }
    };

    // Returns null when the characteristics cannot report a zoom ratio range.
    static Range<Float> getZoomRatioRange(CharacteristicsProvider characteristics) {
        try {
            return (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        } catch (AssertionError unused) {
            return null;
        }
    }

    ShortcutsVisibleInner(CaptureControl control, CharacteristicsProvider characteristics, Executor executor2) {
        this.session = control;
        this.executor = executor2;
        // RatioZoomControl is used only from API 30 on, and only when the range query returns
        // non-null; on API 29 the range is never queried and LegacyZoomControl is chosen.
        this.zoomControl = (Build.VERSION.SDK_INT >= 30 && getZoomRatioRange(characteristics) != null) ? new RatioZoomControl(characteristics) : new LegacyZoomControl(characteristics);
        this.zoomState = new ZoomStateHolder(this.zoomControl.getMinZoom(), this.zoomControl.getMaxZoom());
        // Set before the snapshot is taken, so the LiveData's first value already carries ratio
        // 1.0.
        this.zoomState.setZoomRatio(1.0f);
        this.zoomStateLive = new MutableLiveData<>(ZoomStateSnapshot.read(this.zoomState));
        // Registered last, so capture results reach the zoom control only after the zoom state and
        // LiveData exist.
        control.captureCallback.listeners.add(this.captureCallback);
    }
}
