/*
 * Marker quirk plus a check that is true only when the camera's supported hardware level reads
 * exactly 2; a null reading counts as false.
 */
package app;

import android.hardware.camera2.CameraCharacteristics;

public class LegacyCameraQuirk implements CameraQuirk {
    // Hardware level 2 is the legacy level.
    static boolean isLegacyHardwareLevel(CharacteristicsSource characteristics) {
        Number number = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return number != null && number.intValue() == 2;
    }
}
