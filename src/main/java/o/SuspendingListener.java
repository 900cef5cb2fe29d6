/*
 * Listener that can be disposed and whose onEvent takes a Kotlin Continuation, as a suspending
 * call does.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingListener {
    void dispose();

    Object onEvent(Continuation<? super Unit> continuation);
}
