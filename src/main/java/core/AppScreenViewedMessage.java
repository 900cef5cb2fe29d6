/*
 * Message type with one shared default instance, built once when the class loads and registered
 * with the base class. The dispatch method hands the base class fresh instances, builders or that
 * default, chosen by a request code.
 */
package core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class AppScreenViewedMessage extends zzed implements zzfp {
    private static final AppScreenViewedMessage DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private zzel zzf = zzO();

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // The code is shifted down by one, so codes 1 to 6 reach cases 0 to 5; code 7 gives index
        // 6 and falls to default, returning null just as code 2 does.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", AppScreenViewedEntry.class});
            case 3:
                return new AppScreenViewedMessage();
            case 4:
                return new AppScreenViewedMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The field is assigned before registration, so the object registered here is the same one
        // getDefaultInstance and case 5 return.
        AppScreenViewedMessage appScreenViewedMessage = new AppScreenViewedMessage();
        DEFAULT_INSTANCE = appScreenViewedMessage;
        zzed.zzU(AppScreenViewedMessage.class, appScreenViewedMessage);
    }

    static AppScreenViewedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private AppScreenViewedMessage() {
    }
}
