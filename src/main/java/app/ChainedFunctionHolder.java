/*
 * Wraps another state snapshot, or the global snapshot when none is given, and stands in for it
 * while adding its own read observer. Id, invalid set, read-only status, modification recording
 * and object-initialization notices are all forwarded to that target, which is resolved on every
 * call rather than stored. The read observer is built once, in the constructor, by merging the
 * given function with the parent's observer or, failing that, the global snapshot's. Changing the
 * id or invalid set, and nested activation or deactivation, are refused through
 * SnapshotErrors.unsupported. Disposing marks this wrapper disposed and, only when propagateClose
 * is set, disposes the wrapped snapshot too.
 */
package app;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedFunctionHolder extends StateSnapshot {
    private final Function1<Object, Unit> callback;
    private final StateSnapshot delegate;
    private final boolean inverted;
    private Function1<Object, Unit> pendingCallback;
    private final boolean propagateClose;
    private final StateSnapshot self;

    public ChainedFunctionHolder(StateSnapshot snapshot, Function1<Object, Unit> function1, boolean propagateClose) {
        super(0, ((SnapshotIds.Companion) null).empty(), null);
        this.delegate = snapshot;
        this.inverted = false;
        this.propagateClose = propagateClose;
        Function1<Object, Unit> parentObserver;
        // Falls back to the global snapshot's observer when there is no parent observer.
        if (snapshot == null || (parentObserver = snapshot.getReadObserver()) == null) {
            parentObserver = ((GlobalStateSnapshot) SnapshotFunctions.globalSnapshotRef().get()).readObserver;
        }
        // The given function is merged with the parent's observer once, here, so later changes to
        // the parent's observer are not seen by this wrapper.
        this.callback = SnapshotFunctions.mergeReadObservers(function1, parentObserver, false);
        this.self = this;
    }

    @Override // app.StateSnapshot
    public final void onNestedActivated(StateSnapshot snapshot) {
        NullChecks.checkParameter(snapshot, "");
        SnapshotErrors.unsupported();
        // If unsupported() returns, this exception is thrown instead, so the method never
        // completes normally.
        throw new KotlinNothingValueException();
    }

    @Override // app.StateSnapshot
    public final void onNestedDeactivated(StateSnapshot snapshot) {
        NullChecks.checkParameter(snapshot, "");
        SnapshotErrors.unsupported();
        throw new KotlinNothingValueException();
    }

    @Override // app.StateSnapshot
    public final Function1<Object, Unit> getReadObserver() {
        return this.callback;
    }

    @Override // app.StateSnapshot
    public final Function1<Object, Unit> getWriteObserver() {
        return this.pendingCallback;
    }

    @Override // app.StateSnapshot
    public final void dispose() {
        markDisposed();
        StateSnapshot snapshot = this.delegate;
        // Without propagateClose the wrapped snapshot stays open after this wrapper is disposed,
        // and its owner must close it separately.
        if (this.propagateClose && snapshot != null) {
            snapshot.dispose();
        }
    }

    @Override // app.StateSnapshot
    public final int getId() {
        StateSnapshot snapshot = this.delegate;
        // With no wrapped snapshot, the global snapshot is read on each call, so the id follows
        // whichever global snapshot is current at that moment.
        return ((snapshot != null ? snapshot : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).getId();
    }

    @Override // app.StateSnapshot
    public final void setId(int id) {
        SnapshotErrors.unsupported();
        throw new KotlinNothingValueException();
    }

    @Override // app.StateSnapshot
    public final SnapshotIds getInvalid() {
        StateSnapshot snapshot = this.delegate;
        return ((snapshot != null ? snapshot : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).getInvalid();
    }

    @Override // app.StateSnapshot
    public final void setInvalid(SnapshotIds snapshotIds) {
        NullChecks.checkParameter(snapshotIds, "");
        SnapshotErrors.unsupported();
        throw new KotlinNothingValueException();
    }

    @Override // app.StateSnapshot
    public final boolean isReadOnly() {
        StateSnapshot snapshot = this.delegate;
        return ((snapshot != null ? snapshot : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).isReadOnly();
    }

    @Override // app.StateSnapshot
    public final void recordModified(TrackedState state) {
        NullChecks.checkParameter(state, "");
        StateSnapshot snapshot = this.delegate;
        ((snapshot != null ? snapshot : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).recordModified(state);
    }

    @Override // app.StateSnapshot
    public final StateSnapshot takeNestedSnapshot(Function1<Object, Unit> function1) {
        Function1 merged;
        if (this.inverted) {
            StateSnapshot snapshot = this.delegate;
            return ((snapshot != null ? snapshot : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).takeNestedSnapshot(SnapshotFunctions.mergeObservers(function1, this.callback));
        }
        // Here the nested snapshot is taken from the target with no observer, and the merged
        // observer, combining the caller's function with this wrapper's read observer, is supplied
        // through withoutParentObserver instead.
        merged = SnapshotFunctions.mergeObservers(function1, this.callback);
        StateSnapshot snapshot2 = this.delegate;
        return SnapshotFunctions.withoutParentObserver(((snapshot2 != null ? snapshot2 : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).takeNestedSnapshot((Function1) null), merged);
    }

    @Override // app.StateSnapshot
    public final void notifyObjectsInitialized() {
        StateSnapshot snapshot = this.delegate;
        ((snapshot != null ? snapshot : (StateSnapshot) SnapshotFunctions.globalSnapshotRef().get())).notifyObjectsInitialized();
    }
}
