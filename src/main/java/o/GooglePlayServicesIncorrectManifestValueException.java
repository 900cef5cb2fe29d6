/*
 * Converts between result values and a failure wrapper. wrapResult turns a value into the plain
 * value, a value paired with a cancellation handler, or a getApkVersion holding the extracted
 * failure. read turns such a state back into a success or failure result.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GooglePlayServicesIncorrectManifestValueException {
    public static final <T> Object wrapResult(Object result, Function1<? super Throwable, Unit> onCancellation) {
        Throwable cause = setPolicy.read(result);
        if (cause == null) {
            // The handler is attached only when one is given; without it the value is returned
            // unwrapped.
            return onCancellation != null ? new isPlayServicesPossiblyUpdating(result, onCancellation) : result;
        }
        return new getApkVersion(cause, false, 2, null);
    }

    public static final <T> Object read(Object state, setExtraLinkedCardNumbers<? super T> continuation) {
        // Any state that is not a getApkVersion counts as success and is passed straight to
        // setPolicy.write.
        if (!(state instanceof getApkVersion)) {
            setPolicy.write companion = setPolicy.Companion;
            return setPolicy.write(state);
        }
        setPolicy.write companion = setPolicy.Companion;
        getApkVersion failure = (getApkVersion) state;
        Throwable cause = failure.write;
        // Only when isEnabled is true and the continuation is a getParameters is the cause
        // replaced by GoogleApiManager.read's result; otherwise the original throwable is wrapped.
        if (GooglePlayServicesUtil.isEnabled() && (continuation instanceof getParameters)) {
            cause = GoogleApiManager.read(cause, (getParameters) continuation);
        }
        return setPolicy.write(new setPolicy.CustomActionResultReceiver(cause));
    }
}
