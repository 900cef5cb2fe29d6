/*
 * A queue base whose own int value can serve as an atomic counter, and whose offer is unsupported.
 */
package core;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicQueueBase<T> extends AtomicInteger implements ElementQueue<T> {
    @Override
    public final boolean offer(T element) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
