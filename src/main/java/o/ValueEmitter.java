package o;

import kotlin.Unit;

public interface ValueEmitter {
    void emit(Object value);

    /**
     * Has the Kotlin suspend-function shape: a trailing continuation and an Object result.
     */
    Object send(Object value, setExtraLinkedCardNumbers<? super Unit> continuation);

    boolean tryEmit(Object value);
}
