/*
 * One-argument Kotlin function singleton that ignores its argument and returns Unit.INSTANCE,
 * usable as a do-nothing callback.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnitFunction1 extends Lambda implements Function1 {
    public static final UnitFunction1 INSTANCE = new UnitFunction1();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    UnitFunction1() {
        super(1);
    }
}
