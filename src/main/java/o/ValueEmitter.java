/*
 * Three emitting calls; send takes a Continuation, so Kotlin sees it as suspending.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueEmitter {
    void emit(Object value);

    Object send(Object value, Continuation<? super Unit> continuation);

    boolean tryEmit(Object value);
}
