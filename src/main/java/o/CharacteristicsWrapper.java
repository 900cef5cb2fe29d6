/*
 * Adapts a CameraCharacteristics instance to the CharacteristicsCompat.Getter interface by
 * forwarding each key lookup directly to it.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

class CharacteristicsWrapper implements CharacteristicsCompat.Getter {
    protected final CameraCharacteristics characteristics;

    CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
