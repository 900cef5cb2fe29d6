/*
 * One-argument Kotlin function singleton that ignores its argument and returns null; super(1)
 * declares arity one to Lambda.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NullFunction1 extends Lambda implements Function1 {
    public static final NullFunction1 INSTANCE = new NullFunction1();

    NullFunction1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return null;
    }
}
