/*
 * Holds two int fields plus a presence bit mask, with one shared default instance registered
 * through zzU when the class loads. zzg dispatches on its first argument to return the cached
 * flag, a schema, a fresh message, a builder or the default instance. The static accessors set a
 * field together with its presence bit.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class IntPairMessage extends zzed implements zzfp {
    private static final IntPairMessage DEFAULT_INSTANCE = new IntPairMessage();
    /**
     * Bit 1 marks firstValue as set and bit 2 marks secondValue, so setting both leaves 3.
     */
    int presenceBits;
    public int firstValue;
    public int secondValue;
    private byte memoizedIsInitialized = 2;

    private IntPairMessage() {
    }

    public static IntPairMessageBuilder newBuilder() {
        return (IntPairMessageBuilder) DEFAULT_INSTANCE.zzF();
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Cases are offset by one: zzg(1, …) reads the flag and zzg(6, …) yields the default
        // instance. zzg(2, …) falls to default, which stores 1 when obj is non-null and 0
        // otherwise.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return zzR(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new IntPairMessage();
            case 4:
                return new IntPairMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                byte b = 1;
                if (obj == null) {
                    b = 0;
                }
                this.memoizedIsInitialized = b;
                return null;
        }
    }

    static {
        zzed.zzU(IntPairMessage.class, DEFAULT_INSTANCE);
    }

    static IntPairMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void access$3300(IntPairMessage message, int value) {
        message.presenceBits |= 2;
        message.secondValue = value;
    }

    static void access$3400(IntPairMessage message, int value) {
        message.presenceBits |= 1;
        message.firstValue = value;
    }
}
