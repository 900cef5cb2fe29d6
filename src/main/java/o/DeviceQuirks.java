package o;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public final class DeviceQuirks implements CameraQuirk {
    // Samsung devices below API 33 whose lens faces the front.
    static boolean isAffected(CameraCharacteristicsSource characteristics) {
        // The brand match ignores case; LENS_FACING value 0 is
        // CameraCharacteristics.LENS_FACING_FRONT.
        return Build.BRAND.equalsIgnoreCase("SAMSUNG") && Build.VERSION.SDK_INT < 33 && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0;
    }
}
