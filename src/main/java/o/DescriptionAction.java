package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton: rejects a null receiver, then applies ReceiverConfig.configure to it.
 */
final class DescriptionAction extends LambdaBase implements Function1<PropertyReceiver, Unit> {
    public static final DescriptionAction INSTANCE = new DescriptionAction();

    DescriptionAction() {
        super(1);
    }

    @Override
    public final Unit invoke(PropertyReceiver receiver) {
        NullChecks.checkNotNull(receiver, "");
        ReceiverConfig.configure(receiver);
        return Unit.INSTANCE;
    }
}
