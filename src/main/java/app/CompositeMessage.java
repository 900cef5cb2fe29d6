/*
 * Message type on zzed holding an optional ResultsMessage and an optional DetailMessage, with
 * presence recorded in a bit field. The static block registers DEFAULT_INSTANCE with zzed.zzU, and
 * zzg dispatches on an integer code.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class CompositeMessage extends zzed<CompositeMessage, CompositeMessageBuilder> implements zzfp {
    static final CompositeMessage DEFAULT_INSTANCE = new CompositeMessage();
    /**
     * Bit 1 marks results and bit 2 marks detail; the setters only OR bits in, so a flag stays
     * raised once set.
     */
    int bitField0;
    ResultsMessage results;
    private DetailMessage detail;

    static {
        zzed.zzU(CompositeMessage.class, DEFAULT_INSTANCE);
    }

    private CompositeMessage() {
    }

    static void setDetail(CompositeMessage message, DetailMessage detail) {
        message.detail = detail;
        message.bitField0 |= 2;
    }

    static void setResults(CompositeMessage message, ResultsMessage results) {
        message.results = results;
        message.bitField0 |= 1;
    }

    public static CompositeMessageBuilder newBuilder() {
        return (CompositeMessageBuilder) DEFAULT_INSTANCE.zzF();
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed
    public final Object zzg(int method, Object argument, Object extraArgument) {
        // The code is shifted down by one. So method 1 gives byte 1, 3 the zzR result, 4 a new
        // empty message, 5 a new builder and 6 the default instance, while 2 or any other code
        // gives null.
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
                    return new CompositeMessageBuilder((byte) 0);
                }
                return new CompositeMessage();
            }
            Object[] objects = {"", "", ""};
            return zzR(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }
}
