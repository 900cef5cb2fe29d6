/*
 * A shared one-argument lambda that passes its argument, cast to addAnimatingView, to
 * AnalyticsDatabase_Impl.write and returns Unit; Surface hands it to its node modifier.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SurfaceContentInit extends getAllEvents implements Function1 {
    public static final SurfaceContentInit INSTANCE = new SurfaceContentInit();

    SurfaceContentInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsDatabase_Impl.write((addAnimatingView) obj, "");
        return Unit.INSTANCE;
    }
}
