/*
 * Holds shared Kotlin function singletons: a one-argument function that returns true for any input
 * and a three-argument function that returns Unit, handed out through typed accessors.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FunctionConstants {
    private static final Function1<Object, Boolean> TRUE_FUNCTION = (Function1) TrueFunction1.INSTANCE;
    private static final Function3<Object, Object, Object, Unit> UNIT_FUNCTION_3 = (Function3) UnitFunction3.INSTANCE;

    // loads the remaining function singletons
    static {
        IdentityFunction1 identityFunction1 = IdentityFunction1.INSTANCE;
        NullFunction1 nullFunction1 = NullFunction1.INSTANCE;
        UnitFunction1 unitFunction1 = UnitFunction1.INSTANCE;
        UnitFunction2 unitFunction2 = UnitFunction2.INSTANCE;
    }

    public static final <T> Function1<T, Boolean> trueFunction() {
        // The cast changes only the static argument type; the function returns Boolean.TRUE
        // whatever it receives.
        return (Function1<T, Boolean>) TRUE_FUNCTION;
    }

    public static final Function3<Object, Object, Object, Unit> unitFunction3() {
        return UNIT_FUNCTION_3;
    }
}
