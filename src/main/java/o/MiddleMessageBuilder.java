/*
 * Builder seeded with MiddleMessage's default instance. setMessage builds the given
 * InnerMessageBuilder through zzh(), stores the result in the message held in zza and returns this
 * for chaining.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class MiddleMessageBuilder extends zzdx implements zzfp {
    private MiddleMessageBuilder() {
        super(MiddleMessage.DEFAULT_INSTANCE);
    }

    public final MiddleMessageBuilder setMessage(InnerMessageBuilder builder) {
        zzm();
        MiddleMessage.access$3300((MiddleMessage) this.zza, (InnerMessage) builder.zzh());
        return this;
    }

    MiddleMessageBuilder(byte b) {
        super(MiddleMessage.DEFAULT_INSTANCE);
    }
}
