/*
 * Message type for the protobuf-lite runtime, holding a header, two strings, four list fields and
 * a private code. The runtime reaches it through zzg and through the default instance registered
 * when the class loads.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ProtoMessage extends zzed implements zzfp {
    static final ProtoMessage DEFAULT_INSTANCE;
    public zzcd header;
    public String title = "";
    public String subtitle = "";
    public zzel itemsA;
    public zzel itemsB;
    public zzel itemsC;
    public zzel itemsD;
    private String code;
    /**
     * Cached initialization result, read by operation 1 of zzg and overwritten by any operation
     * that zzg does not match.
     */
    private byte initialized = 2;
    private int flags;

    private ProtoMessage() {
        this.itemsA = zzO();
        this.itemsB = zzO();
        this.itemsC = zzO();
        this.itemsD = zzO();
        this.code = "";
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        // Registers the default instance for this class with the runtime as soon as the class is
        // loaded.
        zzU(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    // Protobuf-lite runtime hook: init state, schema info, new instances and the default instance.
    @Override
    public final Object zzg(int operation, Object argument, Object extra) {
        int n = 1;
        // Cases are offset by one: operation 1 returns the cached byte, 3 the schema info, 4 a new
        // message, 5 a ProtoMessageBuilder, and 6 the default instance.
        switch (operation - 1) {
            case 0: {
                return this.initialized;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", zzci.class, "", EntryMessage.class, "", "", zzcb.class, ""};
                return zzed.zzR(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoMessageBuilder((byte) 0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Any other operation, for example 2, stores 1 in initialized when argument is
                // non-null and 0 when it is null.
                if (argument == null) {
                    n = 0;
                }
                this.initialized = (byte) n;
                return null;
            }
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
