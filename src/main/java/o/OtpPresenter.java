/*
 * Concrete OTP presenter that adds nothing to BaseOtpPresenter except a not-null check on the
 * context, made after super has already received it.
 */
package o;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class OtpPresenter extends BaseOtpPresenter implements OtpViewContract {

    public OtpPresenter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "");
    }

}
