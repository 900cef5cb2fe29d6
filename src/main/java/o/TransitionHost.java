/*
 * Turns pointer events into per-pointer changes, collects target lists for selected changes from
 * the owner, merges them into a tree of nodes and passes the event through that tree, returning a
 * two-bit result. State carried between events lives in changeProducer's map, keyed by pointer id,
 * and in the node tree under pathTracker; process updates both and cancel clears them. The
 * processing flag makes nested process calls return 0 and turns cancel into a no-op while process
 * runs.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TransitionHost {
    private boolean processing;
    /**
     * Holds the root node of the target tree, plus the IconCompatParcelizer value passed with the
     * event to the root.
     */
    private final markFragmentsCreated pathTracker;
    /**
     * Its write map keeps the last stored state of each pointer that was down, keyed by
     * isFragmentClass(pointer id).
     */
    private final FragmentController changeProducer;
    private final WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 owner;
    /**
     * Scratch list that the owner fills for each selected change; it is emptied after each merge
     * so changes never share targets.
     */
    private final SingleGeneratedAdapterObserver<animateMove> hitTargets;

    public TransitionHost(WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 owner) {
        AnalyticsDatabase_Impl.write(owner, "");
        this.owner = owner;
        this.pathTracker = new markFragmentsCreated((SetTargetFragmentUsageViolation) (animateRemoveImpl) owner.ParcelableVolumeInfo$1.IconCompatParcelizer);
        this.changeProducer = new FragmentController();
        this.hitTargets = new SingleGeneratedAdapterObserver<>();
    }

    /**
     * Returns value 1 when the root's calls report true and value 2 when a qualifying change is
     * found, for example 3 for both; returns 0 if called while already processing.
     */
    public final int process(setDrawDisappearingViewsLast event, onFragmentDestroyed converter, boolean inBounds) {
        int i;
        AnalyticsDatabase_Impl.write(event, "");
        AnalyticsDatabase_Impl.write(converter, "");
        if (this.processing) {
            return 0;
        }
        boolean anyChanged = false;
        boolean anyMoved = false;
        this.processing = true;
        try {
            FragmentController producer = this.changeProducer;
            AnalyticsDatabase_Impl.write(event, "");
            AnalyticsDatabase_Impl.write(converter, "");
            LinkedHashMap changes = new LinkedHashMap(event.IconCompatParcelizer.size());
            for (findFragmentById pointer : event.IconCompatParcelizer) {
                long pointerId = pointer.MediaBrowserCompat$CustomActionResultReceiver;
                // The lookup happens before the put or remove below, so previous holds the state
                // from the prior event, not this one.
                FragmentController.CustomActionResultReceiver previous = producer.write.get(new isFragmentClass(pointerId));
                long idValue = pointer.MediaBrowserCompat$CustomActionResultReceiver;
                long time = pointer.MediaBrowserCompat$MediaItem$1;
                long position = pointer.IconCompatParcelizer;
                boolean down = pointer.read;
                float pressure = pointer.MediaBrowserCompat$SearchResultReceiver;
                int type = pointer.MediaDescriptionCompat;
                List<lambda$init$3$androidx_fragment_app_FragmentActivity> history = pointer.write;
                long scrollDelta = pointer.MediaBrowserCompat$ItemReceiver;
                // With no stored entry, previous time and position equal the current ones and
                // previousDown is false; a pointer stored down at time 100 and seen again at 116
                // gets previousTime 100 and previousDown true.
                long previousTime = previous == null ? time : previous.RemoteActionCompatParcelizer;
                boolean previousDown = previous == null ? false : previous.MediaBrowserCompat$CustomActionResultReceiver;
                // A stored position is converted with converter.read before it becomes the
                // previous position.
                changes.put(new isFragmentClass(pointerId), new setOnApplyWindowInsetsListener(idValue, time, position, down, pressure, previousTime, previous == null ? position : converter.read(previous.write), previousDown, false, type, history, scrollDelta, null));
                // Only pointers still down keep an entry, storing MediaBrowserCompat$MediaItem as
                // the position for the next event; a lifted pointer's entry is removed, so a later
                // reuse of its id starts fresh.
                if (pointer.read) {
                    producer.write.put(new isFragmentClass(pointer.MediaBrowserCompat$CustomActionResultReceiver), new FragmentController.CustomActionResultReceiver(pointer.MediaBrowserCompat$MediaItem$1, pointer.MediaBrowserCompat$MediaItem, pointer.read, pointer.MediaDescriptionCompat, null));
                } else {
                    producer.write.remove(new isFragmentClass(pointer.MediaBrowserCompat$CustomActionResultReceiver));
                }
            }
            supportFinishAfterTransition internalEvent = new supportFinishAfterTransition(changes, event);
            Iterable<setOnApplyWindowInsetsListener> values = internalEvent.write.values();
            // anyChanged is true if any change has MediaBrowserCompat$MediaItem or
            // MediaDescriptionCompat set.
            if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                for (setOnApplyWindowInsetsListener change : values) {
                    if (change.MediaBrowserCompat$MediaItem || change.MediaDescriptionCompat) {
                        anyChanged = true;
                        break;
                    }
                }
            }
            // With no flag set, every change gets targets; otherwise only changes with
            // MediaBrowserCompat$MediaItem set and MediaDescriptionCompat clear, so of A (true,
            // false) and B (false, false) only A does.
            boolean dispatchAll = !anyChanged;
            for (setOnApplyWindowInsetsListener change : internalEvent.write.values()) {
                AnalyticsDatabase_Impl.write(change, "");
                if (dispatchAll || (!change.MediaDescriptionCompat && change.MediaBrowserCompat$MediaItem)) {
                    // sameType compares the change's RatingCompat with
                    // onFragmentAttached.IconCompatParcelizer and is passed to the owner along
                    // with the change position.
                    boolean sameType = onFragmentAttached.write(change.RatingCompat, onFragmentAttached.IconCompatParcelizer.IconCompatParcelizer());
                    WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1.write(this.owner, change.write, this.hitTargets, sameType);
                    if (!((Collection) this.hitTargets).isEmpty()) {
                        markFragmentsCreated tracker = this.pathTracker;
                        long changeKey = change.IconCompatParcelizer_3;
                        List<animateMove> targets = (List) this.hitTargets;
                        AnalyticsDatabase_Impl.write(targets, "");
                        onStateNotSaved parent = tracker.MediaBrowserCompat$CustomActionResultReceiver;
                        // Reuse matching children while the path still matches, then append new nodes.
                        boolean merging = true;
                        // Walks targets from the root: while merging, a child whose read equals
                        // the target is reused, marked with write = true and given changeKey; at
                        // the first miss merging stops and the rest become new nodes. With path
                        // root, X, Y and targets X, Z, X is reused and Z is appended under X.
                        int size = targets.size();
                        int targetIndex = 0;
                        while (targetIndex < size) {
                            animateMove target = targets.get(targetIndex);
                            if (merging) {
                                getBridge children = parent.IconCompatParcelizer_3;
                                int childCount = children.write;
                                onResumeFragments existing = null;
                                if (childCount > 0) {
                                    Object[] childArray = children.read;
                                    AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(childArray);
                                    int index = 0;
                                    do {
                                        Object child = childArray[index];
                                        if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(((onResumeFragments) child).read, target)) {
                                            existing = (onResumeFragments) child;
                                            break;
                                        }
                                        index++;
                                    } while (index < childCount);
                                }
                                if (existing != null) {
                                    existing.write = true;
                                    // changeKey is added only when write returns false for it.
                                    if (!existing.MediaBrowserCompat$CustomActionResultReceiver.write(new isFragmentClass(changeKey))) {
                                        existing.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer(new isFragmentClass(changeKey));
                                    }
                                    parent = existing;
                                    targetIndex++;
                                    continue;
                                }
                                merging = false;
                            }
                            onResumeFragments created = new onResumeFragments(target);
                            created.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer(new isFragmentClass(changeKey));
                            parent.IconCompatParcelizer_3.RemoteActionCompatParcelizer(created);
                            parent = created;
                            targetIndex++;
                        }
                        this.hitTargets.clear();
                    }
                }
            }
            // Runs on the root after all paths are merged and before the event is passed to it.
            this.pathTracker.MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer();
            markFragmentsCreated hitTracker = this.pathTracker;
            AnalyticsDatabase_Impl.write(internalEvent, "");
            // The root's read runs only when IconCompatParcelizer returns true;
            // RemoteActionCompatParcelizer is then called before dispatched is tested, so it runs
            // even when read returned true, and either being true yields 1.
            if (hitTracker.MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer(internalEvent.write, hitTracker.IconCompatParcelizer, internalEvent, inBounds)) {
                boolean dispatched = hitTracker.MediaBrowserCompat$CustomActionResultReceiver.read(internalEvent.write, hitTracker.IconCompatParcelizer, internalEvent, inBounds);
                if (hitTracker.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer(internalEvent) || dispatched) {
                    i = 1;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            // Value 2 is considered only when
            // internalEvent.MediaBrowserCompat$CustomActionResultReceiver is false; it needs a
            // change whose supportPostponeEnterTransition.read value fails the getAnimatingAway
            // comparison and that has either flag of its RemoteActionCompatParcelizer set. The
            // first match ends the search.
            if (!internalEvent.MediaBrowserCompat$CustomActionResultReceiver) {
                Iterable<setOnApplyWindowInsetsListener> values2 = internalEvent.write.values();
                if (!(values2 instanceof Collection) || !((Collection) values2).isEmpty()) {
                    Iterator<setOnApplyWindowInsetsListener> it = values2.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            setOnApplyWindowInsetsListener next = it.next();
                            AnalyticsDatabase_Impl.write(next, "");
                            if (!getAnimatingAway.RemoteActionCompatParcelizer((long) supportPostponeEnterTransition.read(next, true), getAnimatingAway.read_3.MediaBrowserCompat$CustomActionResultReceiver()) && (next.RemoteActionCompatParcelizer.IconCompatParcelizer || next.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer)) {
                                anyMoved = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            return i | (anyMoved ? 2 : 0);
        } finally {
            // Resetting here, even on an exception, keeps later calls from being rejected as
            // nested.
            this.processing = false;
        }
    }

    public final void cancel() {
        // Ignored while process runs, so the map and tree it is using are not cleared mid-event.
        if (!this.processing) {
            this.changeProducer.write.clear();
            markFragmentsCreated tracker = this.pathTracker;
            tracker.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$CustomActionResultReceiver();
            tracker.MediaBrowserCompat$CustomActionResultReceiver.IconCompatParcelizer_3.IconCompatParcelizer();
        }
    }
}
