package o;

import kotlin.jvm.functions.Function1;

/**
 * Arity-one function that ignores its argument and always returns null.
 */
final class NullFunction1 extends getAllEvents implements Function1 {
    public static final NullFunction1 INSTANCE = new NullFunction1();

    NullFunction1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return null;
    }
}
