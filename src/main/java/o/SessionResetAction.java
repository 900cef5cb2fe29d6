/*
 * A shared function that takes a FlagSettings, adds the two flags that FlagValues.DEFAULT holds as
 * firstAddedFlag and secondAddedFlag to its current flags, stores the combined collection back
 * through setFlags, and returns Unit.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SessionResetAction extends BaseLambda implements Function1 {
    public static final SessionResetAction INSTANCE = new SessionResetAction();

    SessionResetAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        FlagSettings settings = (FlagSettings) value;
        NullChecks.checkParameter(settings, "");
        settings.setFlags(CollectionUtils.plus(settings.getFlags(), (Iterable) ArrayUtils.toCollection(new Flag[]{FlagValues.DEFAULT.firstAddedFlag, FlagValues.DEFAULT.secondAddedFlag})));
        return Unit.INSTANCE;
    }
}
