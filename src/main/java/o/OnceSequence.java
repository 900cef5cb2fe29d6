/*
 * Wraps another sequence so its iterator can be obtained only once, holding it in an atomic
 * reference that the first iterator request clears.
 */
package o;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence<T> implements getSentTime<T> {
    private final AtomicReference<getSentTime<T>> sequence;

    public OnceSequence(getSentTime<? extends T> sequence) {
        AnalyticsDatabase_Impl.write(sequence, "");
        this.sequence = new AtomicReference<>((getSentTime<T>) sequence);
    }

    @Override // o.getSentTime
    public final Iterator<T> RemoteActionCompatParcelizer() {
        // getAndSet swaps in null atomically, so when two threads call at the same moment only one
        // receives the wrapped sequence and the other throws.
        getSentTime<T> andSet = this.sequence.getAndSet(null);
        if (andSet != null) {
            return andSet.RemoteActionCompatParcelizer();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
