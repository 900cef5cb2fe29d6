package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each value on to a replaceable delegate consumer.
 *
 * @param <T> the type of value.
 */
public final class ForwardingCoreConsumer<T> implements androidx.core.util.Consumer<T> {
    public androidx.core.util.Consumer<T> delegate;
    @Override
    public final void accept(T t) {
        // The delegate must be set before the first value arrives.
        Intrinsics.checkNotNull(this.delegate);
        this.delegate.accept(t);
    }
}
