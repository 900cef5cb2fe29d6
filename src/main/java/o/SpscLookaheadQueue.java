/*
 * Bounded single-producer single-consumer ring queue on an AtomicReferenceArray whose length is a
 * power of two, so index & mask picks a slot. A null slot means the slot is free. offer fills a
 * slot and then publishes producerIndex; poll advances consumerIndex and then empties the slot.
 * The producer caches producerLookAhead, so it checks for a full queue only once every
 * lookAheadStep offers.
 */
package o;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscLookaheadQueue<E> extends AtomicReferenceArray<E> implements ElementQueue<E> {
    private static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    private long producerLookAhead;
    /**
     * Field initialisers run after super, so length() is already the rounded size; a length of 8
     * gives a mask of 7.
     */
    private int mask = length() - 1;
    private AtomicLong producerIndex = new AtomicLong();
    private AtomicLong consumerIndex = new AtomicLong();
    private int lookAheadStep;

    public SpscLookaheadQueue(int capacity) {
        // capacity is rounded up to the next power of two
        super(1 << 32 - Integer.numberOfLeadingZeros(capacity - 1));
        // This uses the requested capacity, not the rounded one, so a capacity of 5 gives a step
        // of 1.
        this.lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP.intValue());
    }

    @Override
    public final boolean offer(E e) {
        Objects.requireNonNull(e, "Null is not a valid element");
        int mask = this.mask;
        long producerIndex = this.producerIndex.get();
        int offset = (int) producerIndex & mask;
        if (producerIndex >= this.producerLookAhead) {
            // probe a slot further ahead so the full check is not needed on every offer
            long lookAheadStep = producerIndex + ((long) this.lookAheadStep);
            // The consumer frees slots in order, so a null slot one step ahead means the slots
            // before it are free.
            if (get(mask & ((int) lookAheadStep)) == null) {
                this.producerLookAhead = lookAheadStep;
            } else if (get(offset) != null) {
                return false;
            }
        }
        lazySet(offset, e);
        // The element is stored before the index is published, so poll never sees the new index
        // without the element.
        this.producerIndex.lazySet(producerIndex + 1);
        return true;
    }

    @Override
    public final E poll() {
        long consumerIndex = this.consumerIndex.get();
        int offset = ((int) consumerIndex) & this.mask;
        E e = get(offset);
        if (e == null) {
            return null;
        }
        this.consumerIndex.lazySet(consumerIndex + 1);
        lazySet(offset, null);
        return e;
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final void clear() {
        // Keeps polling until no element remains and both indices match.
        while (poll() != null || !isEmpty()) {
        }
    }
}
