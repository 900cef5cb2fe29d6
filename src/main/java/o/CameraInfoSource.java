package o;

import androidx.lifecycle.LiveData;

/**
 * Enables query the information of a camera.
 */
public interface CameraInfoSource {

    /**
     * Returns the observable {@link DeviceState} of the camera.
     */
    LiveData<DeviceState> getState();

    String getId();

    int transform(int relativeRotation);

    /**
     * Zoom is exposed as LiveData, so observers also receive later changes.
     */
    LiveData<Integer> getZoomState();
}
