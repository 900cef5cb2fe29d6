/*
 * Builds a BytesPairMessage: each setter calls zzm, then hands the message held in zza and the
 * value to a static accessor on BytesPairMessage, and returns this so calls can chain.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BytesPairMessageBuilder extends zzdx implements zzfp {
    private BytesPairMessageBuilder() {
        super(BytesPairMessage.DEFAULT_INSTANCE);
    }

    public final BytesPairMessageBuilder setFirstValue(zzdb value) {
        zzm();
        // The first value goes through access$3400 and the second through access$3300.
        BytesPairMessage.access$3400((BytesPairMessage) this.zza, value);
        return this;
    }

    public final BytesPairMessageBuilder setSecondValue(zzdb value) {
        zzm();
        BytesPairMessage.access$3300((BytesPairMessage) this.zza, value);
        return this;
    }

    /**
     * The byte parameter only selects this overload; it is ignored, and the builder starts from
     * the same default instance as the private constructor.
     */
    BytesPairMessageBuilder(byte b) {
        super(BytesPairMessage.DEFAULT_INSTANCE);
    }
}
