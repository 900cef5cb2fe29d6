/*
 * Runs a child snapshot nested inside a parent WritableSnapshot (the owner). The constructor
 * registers it with the owner through onChildOpened. dispose or apply later reports it closed
 * through onChildClosed. apply merges the child's modified states into the owner while holding
 * SnapshotSupport's global lock, then moves the child's id, previous ids and pinned handles onto
 * the owner. The focusRequested flag is shared by both paths so the owner is told of the close
 * once.
 */
package o;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccessibilityFocusRequest extends WritableSnapshot {
    private final WritableSnapshot owner;
    /**
     * Set the first time dispose or a successful apply calls onChildClosed, so a later call to
     * either one does not notify the owner again.
     */
    private boolean focusRequested;

    public AccessibilityFocusRequest(int n, IdSet invalid, Function1<Object, Unit> function1, Function1<Object, Unit> function12, WritableSnapshot parent) {
        super(n, invalid, function1, function12);
        this.owner = parent;
        this.owner.onChildOpened((StateSnapshot)((Object)this));
    }

    @Override
    public final void dispose() {
        if (this.isDisposed()) return;
        super.dispose();
        if (this.focusRequested) return;
        this.focusRequested = true;
        this.owner.onChildClosed((StateSnapshot)((Object)this));
    }

    @Override
    public final ApplyResult apply() {
        // Once the owner is applied or disposed, the child's changes have nowhere to go, so apply
        // fails without touching any state.
        if (this.owner.isApplied()) return (ApplyResult)new ApplyResult.Failure((StateSnapshot)((Object)this));
        if (this.owner.isDisposed()) {
            return (ApplyResult)new ApplyResult.Failure((StateSnapshot)((Object)this));
        }
        Set<TrackedState> set = this.getModified();
        int n = this.getId();
        // The merge runs before the lock is taken and only when something was modified; its result
        // goes to applyLocked below.
        Map map = set == null ? null : SnapshotSupport.mergeChanges(this.owner, (WritableSnapshot)((Object)this), this.owner.getInvalid());
        Object object = SnapshotSupport.lock();
        synchronized (object) {
            SnapshotSupport.checkOpen((StateSnapshot)((Object)this));
            if (set != null && set.size() != 0) {
                ApplyResult result = this.applyLocked(this.owner.getId(), map, this.owner.getInvalid());
                // A non-Success result returns at once, so the child is not marked applied and the
                // owner is not notified.
                if (!AnalyticsDatabase_Impl.areEqual(result, ApplyResult.Success.INSTANCE)) {
                    return result;
                }
                // Hand the changed states over to the parent
                Set modified = this.owner.getModified();
                if (modified == null) {
                    HashSet<TrackedState> created = new HashSet<>();
                    this.owner.setModified(created);
                    modified = created;
                }
                modified.addAll(set);
            } else {
                // With no modified states there is nothing to merge, so the child is only closed
                // and its pinned handle released.
                synchronized (SnapshotSupport.lock()) {
                    this.close();
                    this.releasePinned();
                }
            }
            if (this.owner.getId() < n) {
                this.owner.advance();
            }
            StateSnapshot parent = this.owner;
            // Removes the child's id n and its previousIds from the owner's invalid set, so the
            // owner treats the child's writes as visible.
            parent.setInvalid(parent.getInvalid().clear(n).andNot(this.previousIds));
            this.owner.recordPreviousId(n);
            this.owner.addPreviousPinned(this.takePinnedHandle());
            this.owner.recordPreviousIds(this.previousIds);
            this.owner.recordPreviousPinnedList(this.getPinnedHandles());
        }
        // Runs outside the lock and only after every owner update above has finished.
        this.markApplied();
        if (!this.focusRequested) {
            this.focusRequested = true;
            this.owner.onChildClosed((StateSnapshot)((Object)this));
        }
        return (ApplyResult)ApplyResult.Success.INSTANCE;
    }
}
