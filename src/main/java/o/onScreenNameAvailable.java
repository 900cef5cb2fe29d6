/*
 * A singleton predicate over integer codes. A code is accepted when BasePresenterImpl.resolveValue
 * maps it to any value other than zero.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;

final class onScreenNameAvailable implements zzeh {
    static final zzeh INSTANCE = new onScreenNameAvailable();

    private onScreenNameAvailable() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh
    public final boolean zza(int i) {
        return BasePresenterImpl.resolveValue(i) != 0;
    }
}
