/*
 * Camera helper: isLegacyHardware is true only when the reported hardware level equals 2, the
 * camera2 LEGACY level, and the SDK is exactly 21.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class setGroupCheckable implements getThumbTextPadding {
    static boolean isLegacyHardware(getOptionalIconsVisible characteristics) {
        Integer num = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing level (null) gives false; level 2 on SDK 22 also gives false.
        return num != null && num.intValue() == 2 && Build.VERSION.SDK_INT == 21;
    }

    public int getSupportedLevel() {
        return 2;
    }
}
