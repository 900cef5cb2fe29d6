/*
 * Emits one element node from a source and an optional label. Defaults are chosen by mask bits,
 * and all work runs through the given onStopNestedScroll. A label becomes a cached function folded
 * into a semantics element, which is chained after the caller's element and then wrapped as node
 * content. Three values read from scope and a fixed policy are written into the node, and a repeat
 * call is registered that reruns image. Any applier other than onNestedPreScroll makes it throw.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class setLifecycleOwner {
    /**
     * flags is only carried into the repeat call, with bit 1 set. mask picks which of element,
     * drawerLayout, contentScale, f and view are replaced by defaults.
     */
    public static final void image(final requireFragmentManager source, final String label, setDrawerTitle element, DrawerLayout drawerLayout, FragmentTabHost$SavedState$1 contentScale, float f, getView view, onStopNestedScroll scope, final int flags, final int mask) {
        AnalyticsDatabase_Impl.write(source, "");
        // Every later call goes through the onStopNestedScroll returned here for key 1142754848,
        // not through scope itself.
        onStopNestedScroll current = scope.write(1142754848);
        // Mask bits 4, 8, 16, 32 and 64 each swap one parameter for its default. For example, mask
        // 36 (4 | 32) gives setDrawerTitle.write_3 as the element and 1.0f as the factor, and
        // keeps the passed layout, scale and view.
        final setDrawerTitle resolvedElement = (mask & 4) != 0 ? (setDrawerTitle) setDrawerTitle.write_3 : element;
        DrawerLayout resolvedLayout = (mask & 8) != 0 ? DrawerLayout.CustomActionResultReceiver.IconCompatParcelizer() : drawerLayout;
        final FragmentTabHost$SavedState$1 resolvedScale = (mask & 16) != 0 ? FragmentTabHost$SavedState$1.write.IconCompatParcelizer() : contentScale;
        final float factor = (mask & 32) != 0 ? 1.0f : f;
        getView resolvedView = (mask & 64) != 0 ? null : view;
        current.MediaBrowserCompat$CustomActionResultReceiver(-816794123);
        setDrawerTitle semantics;
        if (label != null) {
            setDrawerTitle base = (setDrawerTitle) setDrawerTitle.write_3;
            current.MediaBrowserCompat$CustomActionResultReceiver(1157296644);
            boolean changed = current.RemoteActionCompatParcelizer(label);
            Object cached = current.MediaSessionCompat$QueueItem();
            // The stored function is reused unless the label changed or the slot holds the
            // sentinel from onStopNestedScroll.write. So an unchanged label keeps the same
            // LabelApplier across calls.
            if (changed || cached == onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
                final class LabelApplier extends getAllEvents implements Function1 {
                    @Override
                    public final Object invoke(Object arg0) {
                        addAnimatingView target = (addAnimatingView) arg0;
                        AnalyticsDatabase_Impl.write(target, "");
                        clearNestedRecyclerViewIfNotNested.RemoteActionCompatParcelizer(target, label);
                        clearNestedRecyclerViewIfNotNested.IconCompatParcelizer(target, calculateTimeForDeceleration.IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver());
                        return Unit.INSTANCE;
                    }

                    LabelApplier() {
                        super(1);
                    }
                }

                cached = new LabelApplier();
                current.read(cached);
            }
            current.MediaBrowserCompat$MediaItem();
            semantics = getVerticalSnapPreference.MediaBrowserCompat$CustomActionResultReceiver(base, false, (Function1) cached);
        } else {
            semantics = (setDrawerTitle) setDrawerTitle.write_3;
        }
        // In either label branch, every keyed call made so far is matched by one
        // MediaBrowserCompat$MediaItem() call by this point.
        current.MediaBrowserCompat$MediaItem();
        setDrawerTitle combined = resolvedElement.RemoteActionCompatParcelizer(semantics);
        AnalyticsDatabase_Impl.write(combined, "");
        // The label semantics follow the caller's element in the chain. The chain goes through
        // initState with fixed arguments, then onActivityCreated applies the source and the
        // resolved layout, scale, factor and view.
        setDrawerTitle drawn = onActivityCreated.RemoteActionCompatParcelizer(initState.RemoteActionCompatParcelizer(combined, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, null, 0L, 0L, 61439), source, false, resolvedLayout, resolvedScale, factor, resolvedView, 2);
        onActivitySaveInstanceState policy = setLifecycleOwner$RemoteActionCompatParcelizer.INSTANCE;
        current.MediaBrowserCompat$CustomActionResultReceiver(-1323940314);
        // These three values are read here and written into the node by the Consumer calls below,
        // each with its own setter.
        smoothScrollBy scrollBy = (smoothScrollBy) current.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.RemoteActionCompatParcelizer());
        viewRangeUpdate rangeUpdate = (viewRangeUpdate) current.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.MediaBrowserCompat$CustomActionResultReceiver());
        getRecycleChildrenOnDetach recycleOnDetach = (getRecycleChildrenOnDetach) current.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.IconCompatParcelizer());
        final Function0<ReflectiveGenericLifecycleObserver> factory = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer();
        AnalyticsDatabase_Impl.write(drawn, "");
        Violation$2 content = new Violation$2(drawn);
        AnalyticsDatabase_Impl.write(content, "");
        final createNodeForChild node = new createNodeForChild(-1586257396, true);
        node.write(content);
        AnalyticsClient<Object, onStopNestedScroll, Integer, Object> client = (AnalyticsClient) (createEvent) node;
        // The node is emitted only when the applier is an onNestedPreScroll; otherwise the method
        // throws after building the elements.
        if (current.MediaMetadataCompat$1() instanceof onNestedPreScroll) {
            current.ParcelableVolumeInfo();
            if (current.MediaSessionCompat$QueueItem$1()) {
                current.RemoteActionCompatParcelizer(factory);
            } else {
                current.MediaSessionCompat$Token$1();
            }
            current.RemoteActionCompatParcelizer();
            AnalyticsDatabase_Impl.write(current, "");
            Consumer.IconCompatParcelizer(current, policy, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer());
            Consumer.IconCompatParcelizer(current, scrollBy, ReflectiveGenericLifecycleObserver.read.MediaBrowserCompat$CustomActionResultReceiver());
            Consumer.IconCompatParcelizer(current, rangeUpdate, ReflectiveGenericLifecycleObserver.read.read());
            Consumer.IconCompatParcelizer(current, recycleOnDetach, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat());
            current.IconCompatParcelizer();
            AnalyticsDatabase_Impl.write(current, "");
            client.RemoteActionCompatParcelizer(new startForegroundService<>(current), current, 0);
            current.MediaBrowserCompat$CustomActionResultReceiver(2058660585);
            current.MediaBrowserCompat$CustomActionResultReceiver(-2077995625);
            current.MediaBrowserCompat$MediaItem();
            current.MediaBrowserCompat$MediaItem();
            current.MediaBrowserCompat$MediaItem$1();
            current.MediaBrowserCompat$MediaItem();
            // A non-null result lets a repeat be registered. RepeatCall reruns image with the
            // nested scope it receives, the captured resolved values, the same mask and flags with
            // bit 1 set; for example, flags 0 becomes 1.
            registerReceiver pending = current.MediaBrowserCompat$ItemReceiver();
            if (pending != null) {
                final DrawerLayout capturedLayout = resolvedLayout;
                final getView capturedView = resolvedView;
                final class RepeatCall extends getAllEvents implements Function2 {
                    @Override
                    public final Object invoke(Object arg0, Object arg1) {
                        onStopNestedScroll nested = (onStopNestedScroll) arg0;
                        Number number = (Number) arg1;
                        setLifecycleOwner.image(source, label, resolvedElement, capturedLayout, resolvedScale, factor, capturedView, nested, flags | 1, mask);
                        return Unit.INSTANCE;
                    }

                    RepeatCall() {
                        super(2);
                    }
                }

                pending.RemoteActionCompatParcelizer((Function2) new RepeatCall());
                return;
            }
            return;
        }
        throw new IllegalStateException("Invalid applier".toString());
    }
}
