/*
 * A message type with one int field and three string fields, built on the bundled zzed base class.
 * The static block creates a shared default instance and registers it with the base class before
 * any lookup can reach it. zzg answers the base class's requests by number: the initialized flag,
 * the schema info, a new empty message, a new setPrefixLength or the default instance.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class setLength extends zzed implements zzfp {
    static final setLength DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    public int zze;
    public String zzf;
    public String zzg;
    public String zzh;

    static {
        setLength instance = new setLength();
        DEFAULT_INSTANCE = instance;
        zzed.zzU(setLength.class, instance);
    }

    private setLength() {
        // The three strings start out empty instead of null, so every instance, the default one
        // included, holds non-null text.
        String str = "";
        this.zzf = str;
        this.zzg = str;
        this.zzh = str;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed
    public final Object zzg(int i, Object arg0, Object arg1) {
        // The switch is on i - 1, so request 4 reaches case 3 and gets a fresh empty message.
        // Requests 2 and 8 fall through to the default and return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", BpPhoneNumberField.MediaBrowserCompat$CustomActionResultReceiver, "", "", ""});
            case 3:
                return new setLength();
            case 4:
                return new setPrefixLength((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Returns the single instance built in the static block, not a new one.
     */
    public static setLength getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
