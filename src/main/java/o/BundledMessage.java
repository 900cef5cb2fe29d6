/*
 * Defines a message type on the protobuf runtime bundled with ML Kit barcode scanning. The static
 * block registers one shared default instance with the runtime, and parseFrom decodes bytes
 * against that instance. zzg is the single dispatch method through which the runtime asks for the
 * initialization flag, the field layout, a new instance, a builder or the default instance.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BundledMessage extends zzed<BundledMessage, BundledMessageBuilder> implements zzfp {
    /**
     * Its field initializer runs before the static block, so the zzU registration and every
     * parseFrom call see this same object.
     */
    static final BundledMessage DEFAULT_INSTANCE = new BundledMessage();
    private int zzd;
    /**
     * Starts at 2, a value apart from the 0 and 1 that the default branch of zzg writes.
     */
    private byte memoizedIsInitialized = (byte) 2;
    public zzel zze = zzO();
    private zzdb zzh = zzdb.zzb;
    private int zzf;
    private String zzg = "";

    /**
     * Private, so new instances come only from the default instance or from zzg case 3.
     */
    private BundledMessage() {
    }

    public static BundledMessage parseFrom(byte[] bytes, zzdo extensionRegistry) throws zzeo {
        return (BundledMessage) zzed.zzK(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The selector is shifted down by one, so selector 1 maps to case 0.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = new Object[]{"", "", BundledMessageEnum.class, "", BundledMessageEnumVerifier.INSTANCE, "", ""};
                return zzR(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BundledMessage();
            case 4:
                return new BundledMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any selector not listed above lands here. A null obj stores 0, anything else
                // stores 1, and the method returns null.
                byte b;
                if (obj == null) {
                    b = (byte) 0;
                } else {
                    b = (byte) 1;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }

    static {
        zzed.zzU(BundledMessage.class, DEFAULT_INSTANCE);
    }
}
