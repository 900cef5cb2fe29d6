/*
 * Passes BaseView's default instance to its superclass; the byte constructor ignores its argument
 * and forwards to the private one.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BaseViewBuilder extends zzdx implements zzfp {
    private BaseViewBuilder() {
        super(BaseView.defaultInstance());
    }

    BaseViewBuilder(byte b) {
        this();
    }
}
