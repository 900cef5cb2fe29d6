/*
 * Message type built on the ML Kit zzed base, with four int fields, two float lists and a presence
 * bit field. The static package-level helpers write into an instance: setPrimaryInt and
 * setSecondaryInt also record presence bits, and the add methods append floats. zzg is the
 * dispatch point through which the base class obtains the default instance, new instances,
 * builders and message info.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzei;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class setFuelReceiptProperties extends zzed implements zzfp {
    private static final  setFuelReceiptProperties DEFAULT_INSTANCE;
    /**
     * Presence bits: bit 1 is set by setPrimaryInt and bit 2 by setSecondaryInt, so after both
     * calls this holds 3.
     */
    int bitField0;
    int primaryInt;
    int secondaryInt;
    private int tertiaryInt;
    private int quaternaryInt;
    /**
     * Both float lists start as the list returned by zzL and are replaced on their first append if
     * zzc reports false.
     */
    zzei primaryFloats = zzL();
    zzei secondaryFloats = zzL();

    static {
        setFuelReceiptProperties fuel = new setFuelReceiptProperties();
        DEFAULT_INSTANCE = fuel;
        // Registers the single default instance with the zzed base so that base-class lookups for
        // this class can find it.
        zzed.zzU(setFuelReceiptProperties.class, fuel);
    }

    private setFuelReceiptProperties() {
    }

    static void addSecondaryFloat(setFuelReceiptProperties properties, float value) {
        zzei floats = properties.secondaryFloats;
        // When zzc returns false, the field is first swapped for the list zzM returns, and the
        // value is then appended to whatever list the field holds.
        if (!floats.zzc()) {
            properties.secondaryFloats = zzed.zzM(floats);
        }
        properties.secondaryFloats.zzg(value);
    }

    static void addPrimaryFloat(setFuelReceiptProperties properties, float value) {
        zzei floats = properties.primaryFloats;
        if (!floats.zzc()) {
            properties.primaryFloats = zzed.zzM(floats);
        }
        properties.primaryFloats.zzg(value);
    }

    static void setSecondaryInt(setFuelReceiptProperties properties, int value) {
        properties.bitField0 |= 2;
        properties.secondaryInt = value;
    }

    static void setPrimaryInt(setFuelReceiptProperties properties, int value) {
        properties.bitField0 |= 1;
        properties.primaryInt = value;
    }

    static setFuelReceiptProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static getTotalAmount newBuilder() {
        // The builder comes from zzF on the default instance and is cast to getTotalAmount, the
        // same type zzg creates for code 5.
        return (getTotalAmount) DEFAULT_INSTANCE.zzF();
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: 1 returns byte 1, 3 returns the message info from zzR, 4
        // a fresh instance, 5 a new builder and 6 the default instance; 2 and any other code
        // return null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new setFuelReceiptProperties();
            }
            if (i2 == 4) {
                return new getTotalAmount((byte) 0);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objects = {"", "", "", "", "", "", ""};
        return zzed.zzR(DEFAULT_INSTANCE, "", objects);
    }
}
