/*
 * Holds a Bridge and a no-argument Kotlin callback in final fields; only the bridge is public.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BridgeRegistration<T> {

    public final Bridge<T> bridge;

    final Function0<Unit> callback;

    public BridgeRegistration(Bridge<T> bridge, Function0<Unit> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }
}
