/*
 * A CallbackQueue built around a function from element to Unit, which overrides all four mode
 * checks (buffer bypassed, handoff only, direct transfer, unbuffered) to return true.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionalApiException<E> extends CallbackQueue<E> {
    @Override
    protected final boolean isBufferBypassed() {
        return true;
    }

    @Override
    protected final boolean isHandoffOnly() {
        return true;
    }

    @Override
    protected final boolean isDirectTransfer() {
        return true;
    }

    @Override
    protected final boolean isUnbuffered() {
        return true;
    }

    public FunctionalApiException(Function1<? super E, Unit> function1) {
        super(function1);
    }
}
