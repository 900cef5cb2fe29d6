/*
 * Builder for ProgressOnTopWithBackground. Both constructors seed it from the shared default
 * instance, and the byte parameter only gives zzg a package-visible constructor to call.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ProgressOnTopWithBackgroundBuilder extends zzdx implements zzfp {
    private ProgressOnTopWithBackgroundBuilder() {
        super(ProgressOnTopWithBackground.defaultInstanceForBuilder());
    }

    ProgressOnTopWithBackgroundBuilder(byte b) {
        super(ProgressOnTopWithBackground.defaultInstanceForBuilder());
    }
}
