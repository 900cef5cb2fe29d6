/*
 * Applies edits to a tree of LifecycleObserverInfo nodes. Insert, remove and move act on the
 * current node tracked by the base class, clear removes all children of the root, and ending a
 * batch of changes asks the root's owner, if there is one, to invalidate.
 */
package o;

public final class isRunning extends onAttachedToWindow {
    public isRunning(LifecycleObserverInfo root) {
        super(root);
        AnalyticsDatabase_Impl.checkNotNull((Object) root, "");
    }

    @Override // o.onAttachedToWindow
    public final void insert(int index, Object instance) {
        LifecycleObserverInfo node = (LifecycleObserverInfo) instance;
        // Checks the node is non-null before it is added to the current node at index.
        AnalyticsDatabase_Impl.checkNotNull((Object) node, "");
        ((LifecycleObserverInfo) getCurrent()).insert(index, node);
    }

    @Override // o.onAttachedToWindow
    public final void remove(int index, int count) {
        ((LifecycleObserverInfo) getCurrent()).remove(index, count);
    }

    @Override // o.onAttachedToWindow
    public final void move(int from, int to, int count) {
        ((LifecycleObserverInfo) getCurrent()).move(from, to, count);
    }

    @Override // o.onAttachedToWindow
    public final void clear() {
        ((LifecycleObserverInfo) getRoot()).removeAllChildren();
    }

    @Override // o.onAttachedToWindow
    public final void onEndChanges() {
        // The base class finishes its own end-of-changes work before the owner is invalidated.
        super.onEndChanges();
        animateChange owner = ((LifecycleObserverInfo) getRoot()).owner;
        // With no owner set on the root, no invalidation happens.
        if (owner != null) {
            owner.invalidate();
        }
    }

    @Override // o.onAttachedToWindow
    public final void insertFirstPass(int index, Object instance) {
        // The first pass only checks that the node is non-null and does not change the tree; nodes
        // are added by insert.
        AnalyticsDatabase_Impl.checkNotNull((LifecycleObserverInfo) instance, "");
    }
}
