/*
 * Turns a two-argument block into a stream. Collecting the stream runs the block with the
 * collector and the continuation.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockAdapter<T> extends BaseStream<T> {
    private final Function2<StreamCollector<? super T>, ContinuationHandle<? super Unit>, Object> block;

    @Override
    public final Object collectSafely(StreamCollector<? super T> collector, ContinuationHandle<? super Unit> continuation) {
        Object invoke = this.block.invoke(collector, continuation);
        Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker is replaced by Unit. Callers therefore see
        // either suspension or completion, never the block's own return value.
        return invoke == suspended ? invoke : Unit.INSTANCE;
    }

    public SuspendBlockAdapter(Function2<? super StreamCollector<? super T>, ? super ContinuationHandle<? super Unit>, ? extends Object> block) {
        this.block = (Function2<StreamCollector<? super T>, ContinuationHandle<? super Unit>, Object>) (Function2) block;
    }
}
