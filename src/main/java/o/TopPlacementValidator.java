/*
 * Accepts exactly 0, 1 and 2; any other value, such as 3 or -1, returns false.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

final class TopPlacementValidator implements zzeh {
    static final zzeh INSTANCE = new TopPlacementValidator();

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2;
    }

    private TopPlacementValidator() {
    }
}
