/*
 * Accepts an int only if it lies between 0 and 3 inclusive.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

final class TextPlacementValidator implements zzeh {
    static final zzeh INSTANCE = new TextPlacementValidator();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final boolean zza(int i) {
        // Each accepted value maps to a nonzero code: 0→1, 1 keeps the initial 3, 2→2, 3→4.
        // Anything else, such as 7 or -1, maps to 0 and is rejected.
        int i2 = 3;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    i2 = i != 3 ? 0 : 4;
                } else {
                    i2 = 2;
                }
            }
        } else {
            i2 = 1;
        }
        return i2 != 0;
    }

    private TextPlacementValidator() {
    }
}
