/*
 * Holds two static LocalStore slots and runs a block with a pair of Outcome handlers pushed onto a
 * PairStack kept in handlerStore. Nested calls stack their pairs, and each call pops its own pair
 * on exit. attempt wraps a block in a ComputedResult.
 */
package o;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredRunner {
    private static final LocalStore<Integer> idStore;
    private static final LocalStore<PairStack<Pair<Function1<ScopeParams<?>, Unit>, Function1<ScopeParams<?>, Unit>>>> handlerStore;

    static {
        idStore = new LocalStore();
        handlerStore = new LocalStore();
    }

    public static final LocalStore getHandlerStore() {
        return handlerStore;
    }

    public static final LocalStore getIdStore() {
        return idStore;
    }

    public static final <T> Outcome<T> attempt(Function0<? extends T> function0) {
        Preconditions.checkNotNull(function0, "");
        return (Outcome) new ComputedResult((Function0) function0, null);
    }

    public static final <R> void runWithHandlers(Function1<? super Outcome<?>, Unit> function1, Function1<? super Outcome<?>, Unit> function12, Function0<? extends R> function0) {
        Preconditions.checkNotNull(function1, "");
        Preconditions.checkNotNull(function12, "");
        Preconditions.checkNotNull(function0, "");
        LocalStore localStore = handlerStore;
        PairStack pairStack = (PairStack) localStore.get();
        if (pairStack == null) {
            // The stack is created on first use with room for 16 pairs and saved back, so later
            // calls reuse it.
            pairStack = new PairStack(new Pair[16]);
            localStore.set(pairStack);
        }
        Pair pair = new Pair(function1, function12);
        try {
            pairStack.push(pair);
            function0.invoke();
        } finally {
            // Runs in finally so the top pair is removed even when function0 throws, which keeps
            // the stack depth balanced; the block's return value is discarded.
            pairStack.removeAt(pairStack.size - 1);
        }
    }
}
