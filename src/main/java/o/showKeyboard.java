/*
 * Protobuf-lite style builder for showNoInternetConnectionDialog that starts from its default
 * instance. The byte constructor lets code in the package create it.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class showKeyboard extends zzdx implements zzfp {
    showKeyboard(byte b) {
        this();
    }

    private showKeyboard() {
        super(showNoInternetConnectionDialog.defaultInstance);
    }
}
