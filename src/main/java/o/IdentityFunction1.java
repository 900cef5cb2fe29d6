/*
 * One-argument Kotlin function singleton returning its argument unchanged, null included; super(1)
 * declares arity one to Lambda.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityFunction1 extends Lambda implements Function1 {
    public static final IdentityFunction1 INSTANCE = new IdentityFunction1();

    IdentityFunction1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
