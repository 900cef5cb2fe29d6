package integrity;

import kotlin.coroutines.CoroutineContext;

/** The standard library's default CoroutineContext.plus (Kotlin code cannot name it). */
final class ContextPlus {
    private ContextPlus() {}

    static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return CoroutineContext.DefaultImpls.plus(context, other);
    }
}
