/*
 * Three-argument Kotlin function singleton ignoring all arguments and returning Unit.INSTANCE;
 * super(3) declares arity three to Lambda.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class UnitFunction3 extends Lambda implements Function3 {
    public static final UnitFunction3 INSTANCE = new UnitFunction3();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }

    UnitFunction3() {
        super(3);
    }
}
