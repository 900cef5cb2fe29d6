/*
 * Singleton verifier that accepts an int exactly when EnumNumbers.forNumber gives a nonzero result
 * for it.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

final class IconVerifier implements zzeh {
    static final zzeh INSTANCE = new IconVerifier();

    private IconVerifier() {
    }

    @Override
    public final boolean zza(int i) {
        return EnumNumbers.forNumber(i) != 0;
    }
}
