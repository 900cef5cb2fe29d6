/*
 * Defines a message type with two string fields, label and hint, backed by one default instance.
 * That instance is registered with the message runtime and returned both to builders and by zzg.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class ProgressTopMargin extends zzed implements zzfp {
    private static final ProgressTopMargin DEFAULT_INSTANCE = new ProgressTopMargin();
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    public String label = "";
    public String hint = "";

    private ProgressTopMargin() {
    }

    // Dispatches the message runtime's requests by method index.
    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed
    public final Object zzg(int i, Object obj, Object obj2) {
        // Trace: i=1 gives i2=0 and returns memoizedIsInitialized, initially 2; i=5 returns a new
        // builder; i=2 or i=9 falls to the last branch and records whether obj is null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            return zzR(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new ProgressTopMargin();
        } else {
            if (i2 == 4) {
                return new ProgressTopMarginBuilder((byte) 0);
            }
            if (i2 != 5) {
                this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    static ProgressTopMargin defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ProgressTopMargin getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before this block runs, because static initializers execute
        // in textual order, so the registered instance is never null.
        zzed.zzU(ProgressTopMargin.class, DEFAULT_INSTANCE);
    }
}
