/*
 * On each call, reads the held info's valueSource value afresh, passes it to LDValue.write and
 * returns the result.
 */
package o;

import com.launchdarkly.sdk.LDValue;

import java.util.concurrent.Callable;

public final class LDValueCallable
implements Callable {
    private AdditionalProcessInfo info;

    @Override
    public final Object call() {
        return LDValue.write(this.info.valueSource.getValue());
    }

    public LDValueCallable(AdditionalProcessInfo additionalProcessInfo) {
        this.info = additionalProcessInfo;
    }
}
