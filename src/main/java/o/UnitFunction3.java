package o;

import kotlin.Unit;

/**
 * Three-argument function that ignores all its arguments and always returns Unit.INSTANCE.
 */
final class UnitFunction3 extends getAllEvents implements AnalyticsClient {
    public static final UnitFunction3 INSTANCE = new UnitFunction3();

    @Override // o.AnalyticsClient
    public final Object RemoteActionCompatParcelizer(Object obj, Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }

    UnitFunction3() {
        super(3);
    }
}
