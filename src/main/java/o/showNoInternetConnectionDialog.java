/*
 * Protobuf-lite message that holds a latitude and a longitude. A single default instance is
 * registered with zzed when the class loads, and showKeyboard builders start from it.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class showNoInternetConnectionDialog extends zzed<showNoInternetConnectionDialog, showKeyboard> implements zzfp {
    static final showNoInternetConnectionDialog defaultInstance;
    /**
     * Starts at 2. zzg sets it to 1 when its argument is non-null and to 0 otherwise, and returns
     * it when asked.
     */
    private byte initialized = 2;
    private int bitField;
    public double latitude;
    public double longitude;

    private showNoInternetConnectionDialog() {
    }

    public static showNoInternetConnectionDialog getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object zzg(int i, Object arg, Object arg2) {
        // Dispatches on i - 1. A value of 0 returns the initialized flag and 2 builds message info
        // with zzR. A value of 3 creates a new message, 4 creates a new builder and 5 returns the
        // default instance. Every other value updates the flag.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.initialized);
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                return zzR(defaultInstance, "", objArr);
            case 3:
                return new showNoInternetConnectionDialog();
            case 4:
                return new showKeyboard((byte) 0);
            case 5:
                return defaultInstance;
            case 6:
                this.initialized = (byte) (arg != null ? 1 : 0);
                return null;
            default:
                byte b = (byte) (arg != null ? 1 : 0);
                this.initialized = b;
                return null;
        }
    }

    static {
        showNoInternetConnectionDialog shownointernetconnectiondialog = new showNoInternetConnectionDialog();
        defaultInstance = shownointernetconnectiondialog;
        zzed.zzU(showNoInternetConnectionDialog.class, shownointernetconnectiondialog);
    }
}
