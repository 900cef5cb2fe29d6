/*
 * Callable returning LDValue.write of the tertiary entry of a snapshot taken from the
 * AdditionalProcessInfo source at call time.
 */
package o;

import com.launchdarkly.sdk.LDValue;

import java.util.concurrent.Callable;

public final class CancelPhoneVerificationResponse
implements Callable {
    private AdditionalProcessInfo info;

    public CancelPhoneVerificationResponse(AdditionalProcessInfo additionalProcessInfo) {
        this.info = additionalProcessInfo;
    }

    @Override
    public final Object call() {
        return LDValue.write(this.info.source.snapshot().tertiary);
    }
}
