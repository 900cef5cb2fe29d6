/*
 * Extends zzdx seeded with PhoneNumberFieldMessage.DEFAULT_INSTANCE. Both constructors do the same
 * thing, and the byte argument only separates the package-visible one from the private one.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BpOldStylePhoneNumberField extends zzdx implements zzfp {


    private BpOldStylePhoneNumberField() {
        super(PhoneNumberFieldMessage.DEFAULT_INSTANCE);
    }

    BpOldStylePhoneNumberField(byte b) {
        super(PhoneNumberFieldMessage.DEFAULT_INSTANCE);
    }
}
