/*
 * On each call, wraps a value reached through the stored ProcessInfo with LDValue.write; a null
 * ProcessInfo throws NullPointerException.
 */
package o;

import com.launchdarkly.sdk.LDValue;

import java.util.concurrent.Callable;

public final class EnrollmentResponseCallable implements Callable {
    private ProcessInfo processInfo;

    public EnrollmentResponseCallable(ProcessInfo processInfo) {
        this.processInfo = processInfo;
    }

    @Override
    public final Object call() {
       return LDValue.write(processInfo.RemoteActionCompatParcelizer.IconCompatParcelizer().write);
    }
}
