/*
 * Two-argument Kotlin function singleton ignoring both arguments and returning Unit.INSTANCE;
 * super(2) declares arity two to Lambda.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class UnitFunction2 extends Lambda implements Function2 {
    public static final UnitFunction2 INSTANCE = new UnitFunction2();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }

    UnitFunction2() {
        super(2);
    }
}
