/*
 * Builder for the screen-viewed event message. Both constructors start from the event's shared
 * default instance, and the byte argument is never read.
 */
package core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class AppScreenViewedBuilder extends zzdx<AppScreenViewedEvent, AppScreenViewedBuilder> implements zzfp {
    private AppScreenViewedBuilder() {
        super(AppScreenViewedEvent.DEFAULT_INSTANCE);
    }

    AppScreenViewedBuilder(byte ignored) {
        super(AppScreenViewedEvent.DEFAULT_INSTANCE);
    }
}
