/*
 * Exposes a compute function, a readiness flag and the targets keyed by K.
 */
package o;

import java.util.List;

public interface PayloadSender<K, A> {
    ComputeFunction<K, A> getFunction();

    boolean isReady();

    List<Target<K>> getTargets();
}
