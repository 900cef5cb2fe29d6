/*
 * Passes EmbeddedMessage's shared default instance to its superclass; the byte constructor ignores
 * its argument and forwards to the private one.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class EmbeddedMessageBuilder extends zzdx implements zzfp {
    private EmbeddedMessageBuilder() {
        super(EmbeddedMessage.defaultInstance);
    }

    EmbeddedMessageBuilder(byte b) {
        this();
    }
}
