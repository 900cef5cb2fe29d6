/*
 * Builder for SimpleDialogMessage, seeded from its default instance. setItem is its only mutator
 * and returns the builder for chaining.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class SimpleDialogMessageBuilder extends zzdx implements zzfp {
    private SimpleDialogMessageBuilder() {
        super(SimpleDialogMessage.DEFAULT_INSTANCE);
    }

    public final SimpleDialogMessageBuilder setItem(int index, DialogItem item) {
        // zzm() runs before zza is read and cast, so its effect on zza is in place before the item
        // is written.
        zzm();
        SimpleDialogMessage.setItem((SimpleDialogMessage) this.zza, index, item);
        return this;
    }

    SimpleDialogMessageBuilder(byte b) {
        super(SimpleDialogMessage.DEFAULT_INSTANCE);
    }
}
