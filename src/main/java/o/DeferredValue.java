/*
 * Passes a required initializer, with null as the second argument, up to BaseDeferredValue.
 */
package o;

import kotlin.jvm.functions.Function0;

public abstract class DeferredValue<T> extends BaseDeferredValue<T> {
    public DeferredValue(Function0<? extends T> initializer) {
        super(initializer, null);
        ParamChecks.notNull(initializer, "");
    }
}
