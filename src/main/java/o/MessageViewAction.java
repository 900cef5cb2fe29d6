package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton: rejects a null receiver, then applies ReceiverConfig.configure to it.
 */
final class MessageViewAction extends LambdaBase implements Function1<PropertyReceiver, Unit> {
    public static final MessageViewAction INSTANCE = new MessageViewAction();

    MessageViewAction() {
        super(1);
    }

    @Override
    public final Unit invoke(PropertyReceiver receiver) {
        NullChecks.checkNotNull(receiver, "");
        ReceiverConfig.configure(receiver);
        return Unit.INSTANCE;
    }
}
