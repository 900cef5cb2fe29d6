/*
 * Cancellation handler for one slot of a segment. It marks the slot cancelled, bumps the segment's
 * cleaned counter, and once every slot is cleaned, removes the segment if it has a successor.
 * invoke and handle do identical work: one is a function call returning Unit, the other a
 * Throwable handler.
 */
package o;

import kotlin.Unit;

final class LifecycleFragment extends GmsSignatureVerifier {
    private final SlotSegment segment;
    private final int index;

    public LifecycleFragment(SlotSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        SlotSegment segment = this.segment;
        int index = this.index;
        segment.slots.set(index, SlotMarkers.cancelled());
        // The atomic increment means only the call that brings the count to maxSlots attempts
        // removal. With 4 slots, the fourth cancellation removes the segment.
        if (SegmentUpdaters.cleanedUpdater.incrementAndGet(segment) == segment.maxSlots()) {
            Object next = segment._next;
            // A closed marker in _next counts as no successor, so a segment without a following
            // node is not removed.
            if ((next == ActivityLifecycleObserver.closedMarker() ? null : (SegmentNode) next) != null) {
                segment.remove();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void handle(Throwable th) {
        SlotSegment segment = this.segment;
        int index = this.index;
        segment.slots.set(index, SlotMarkers.cancelled());
        if (SegmentUpdaters.cleanedUpdater.incrementAndGet(segment) != segment.maxSlots()) {
            return;
        }
        Object next = segment._next;
        if ((next == ActivityLifecycleObserver.closedMarker() ? null : (SegmentNode) next) == null) {
            return;
        }
        segment.remove();
    }

    @Override
    public final String toString() {
        return "CancelSemaphoreAcquisitionHandler[" + this.segment + ", " + this.index + ']';
    }
}
