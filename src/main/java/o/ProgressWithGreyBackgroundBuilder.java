/*
 * Builder seeded from BasePresenter.DEFAULT_INSTANCE. Only the byte-taking constructor is
 * reachable outside this class.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ProgressWithGreyBackgroundBuilder extends zzdx implements zzfp {
    private ProgressWithGreyBackgroundBuilder() {
        super(BasePresenter.DEFAULT_INSTANCE);
    }

    ProgressWithGreyBackgroundBuilder(byte b) {
        super(BasePresenter.DEFAULT_INSTANCE);
    }
}
