/*
 * Wraps one stored value as a source that emits exactly that value to whichever collector reads
 * it.
 */
package o;

import kotlin.Unit;

public final class GoogleApiActivity$read implements setLooper {
    private Object value;

    public GoogleApiActivity$read(Object value) {
        this.value = value;
    }

    // Hands the single stored value to the collector.
    @Override
    public final Object read(GoogleApi$Settings$Builder flowCollector, setExtraLinkedCardNumbers continuation) {
        Object result = flowCollector.emitValue(this.value, continuation);
        // Returns the suspension marker so the caller suspends too; any other result means the
        // emit finished, and Unit signals completion.
        if (result == setValues.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
