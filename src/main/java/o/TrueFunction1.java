/*
 * One-argument Kotlin function singleton returning Boolean.TRUE for any argument, null included;
 * FunctionConstants exposes it as a predicate.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TrueFunction1 extends Lambda implements Function1 {
    public static final TrueFunction1 INSTANCE = new TrueFunction1();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }

    TrueFunction1() {
        super(1);
    }
}
