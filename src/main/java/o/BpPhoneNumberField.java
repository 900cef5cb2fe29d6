/*
 * Single shared verifier for integer codes.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

/**
 * Accepts the values 0, 1 and 2.
 */
final class BpPhoneNumberField implements zzeh {
    static final zzeh INSTANCE = new BpPhoneNumberField();

    @Override
    public final boolean zza(int i) {
        // The nested conditional maps 0, 1 and 2 to nonzero values and everything else to 0, so 1
        // gives true and 5 gives false.
        return (i != 0 ? i != 1 ? i != 2 ? 0 : 3 : 2 : 1) != 0;
    }

    private BpPhoneNumberField() {
    }
}
