package o;

import kotlin.jvm.functions.Function1;

/**
 * Arity-one function that returns its argument unchanged, null included.
 */
final class IdentityFunction1 extends getAllEvents implements Function1 {
    public static final IdentityFunction1 INSTANCE = new IdentityFunction1();

    IdentityFunction1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
