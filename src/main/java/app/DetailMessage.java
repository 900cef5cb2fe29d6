/*
 * Message type on zzed carrying two texts with matching byte fields, four float ratios and an
 * integer mode code. The static block registers DEFAULT_INSTANCE with zzed.zzU, and zzg dispatches
 * on an integer code the same way as in CompositeMessage, with a ten-entry array for zzR.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class DetailMessage extends zzed<DetailMessage, DetailMessageBuilder> implements zzfp {
    static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();
    /**
     * setPrimaryBytes raises bit 2 and setSecondaryBytes raises bit 8; nothing here clears them.
     */
    int bitField0;
    private String primaryText = "";
    zzdb primaryBytes = zzdb.zzb;
    private String secondaryText = "";
    zzdb secondaryBytes = zzdb.zzb;
    /**
     * New and default instances start from these values, so an unset ratio or modeCode reads as
     * its default rather than zero.
     */
    private float smallRatio = 0.25f;
    private float mediumRatio = 0.25f;
    private float largeRatio = 0.5f;
    private float maxRatio = 0.85f;
    private int modeCode = 1;

    static {
        zzed.zzU(DetailMessage.class, DEFAULT_INSTANCE);
    }

    private DetailMessage() {
    }

    static void setSecondaryBytes(DetailMessage message, zzdb bytes) {
        message.bitField0 |= 8;
        message.secondaryBytes = bytes;
    }

    static void setPrimaryBytes(DetailMessage message, zzdb bytes) {
        message.bitField0 |= 2;
        message.primaryBytes = bytes;
    }

    public static DetailMessageBuilder newBuilder() {
        return (DetailMessageBuilder) DEFAULT_INSTANCE.zzF();
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed
    public final Object zzg(int method, Object argument, Object extraArgument) {
        // Same shifted mapping as CompositeMessage: method 4 gives a new message, 5 a new builder
        // and 6 the default instance.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DetailMessageBuilder((byte) 0);
                }
                return new DetailMessage();
            }
            Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
            return zzR(DEFAULT_INSTANCE,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
