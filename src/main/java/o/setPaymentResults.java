/*
 * Holds barcode-scan settings with preset numeric defaults, built on the bundled library's zzed
 * message runtime. A static default instance is registered with the runtime and serves as the
 * prototype for builders. The package helpers set a field and record that it is present in
 * bitField. zzg answers the runtime's numbered requests.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzei;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzht;

public final class setPaymentResults extends zzed implements zzfp {
    /**
     * Shared prototype, registered in the static block so the runtime can find it by class.
     */
    static final setPaymentResults DEFAULT_INSTANCE = new setPaymentResults();
    int bitField;
    setOtherTransactionTypeDescription config;
    private zzht extraFields;
    private String text = "";
    zzdb barcodeFormat = zzdb.zzb;
    private int maxResults = 10;
    private float threshold = 0.5f;
    private float tolerance = 0.05f;
    private zzei scanMode = zzL();
    private int mode = 1;
    private int width = 320;
    private int pixelStride = 4;
    private int density = 2;

    static {
        zzed.zzU(setPaymentResults.class, DEFAULT_INSTANCE);
    }

    private setPaymentResults() {
    }

    static void access$3300(setPaymentResults results, setOtherTransactionTypeDescription config) {
        results.config = config;
        // Bit 0x20 records that config has been set.
        results.bitField |= 0x20;
    }

    public static setReceiptText newBuilder() {
        return (setReceiptText) DEFAULT_INSTANCE.zzF();
    }

    static void access$3400(setPaymentResults results, zzdb barcodeFormat) {
        // Bit 2 records that barcodeFormat has been set.
        results.bitField |= 2;
        results.barcodeFormat = barcodeFormat;
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Requests are numbered from one, so method 1 hits case 0 and returns 1. Numbers with no
        // case, such as 2, fall to default and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new setPaymentResults();
            case 4:
                return new setReceiptText((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
