/*
 * Builder seeded with OuterMessage's default instance. It fills two fields of the message held in
 * zza: raw zzdb content, and a nested MiddleMessage built from a MiddleMessageBuilder.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class OuterMessageBuilder extends zzdx implements zzfp {
    private OuterMessageBuilder() {
        super(OuterMessage.DEFAULT_INSTANCE);
    }

    public final OuterMessageBuilder setContent(zzdb content) {
        zzm();
        OuterMessage.access$3400((OuterMessage) this.zza, content);
        return this;
    }

    public final OuterMessageBuilder setMessage(MiddleMessageBuilder builder) {
        // As in setContent, zzm() runs before the field write, and the nested builder is built at
        // this moment through zzh().
        zzm();
        OuterMessage.access$3300((OuterMessage) this.zza, (MiddleMessage) builder.zzh());
        return this;
    }

    OuterMessageBuilder(byte b) {
        super(OuterMessage.DEFAULT_INSTANCE);
    }
}
