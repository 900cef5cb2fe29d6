/*
 * A stateless policy singleton. Its one method builds an onActivityStopped from the scope and two
 * values unpacked from a long, and attaches the singleton function.
 */
package o;

import java.util.List;

final class setLifecycleOwner$RemoteActionCompatParcelizer implements onActivitySaveInstanceState {
    public static final setLifecycleOwner$RemoteActionCompatParcelizer INSTANCE = new setLifecycleOwner$RemoteActionCompatParcelizer();

    setLifecycleOwner$RemoteActionCompatParcelizer() {
    }

    @Override // o.onActivitySaveInstanceState
    public final onActivityStopped IconCompatParcelizer(onActivityStarted scope, List<? extends FullLifecycleObserverAdapter> list, long packed) {
        AnalyticsDatabase_Impl.write(scope, "");
        AnalyticsDatabase_Impl.write(list, "");
        // Only scope and packed shape the result; the list is used for nothing beyond the write
        // call above. Both values come out of the same packed long.
        return onActivityStarted.IconCompatParcelizer(scope, stopNestedScroll.MediaBrowserCompat$MediaItem(packed), stopNestedScroll.MediaBrowserCompat$MediaItem$1(packed), null, setLifecycleOwner$RemoteActionCompatParcelizer$IconCompatParcelizer.INSTANCE, 4, null);
    }
}
