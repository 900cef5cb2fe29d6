/*
 * Builder for ProgressTopMargin. Both constructors start from its shared default instance; the
 * byte overload is the one zzg calls.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ProgressTopMarginBuilder extends zzdx implements zzfp {
    private ProgressTopMarginBuilder() {
        super(ProgressTopMargin.defaultInstanceForBuilder());
    }

    ProgressTopMarginBuilder(byte b) {
        super(ProgressTopMargin.defaultInstanceForBuilder());
    }
}
