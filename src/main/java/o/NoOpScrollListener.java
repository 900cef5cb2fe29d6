/*
 * Scroll-change callback for a NestedScrollView that ignores every change; setupNestedScroll
 * attaches it.
 */
package o;

import androidx.core.widget.NestedScrollView;

final class NoOpScrollListener implements NestedScrollView.read {
    @Override
    public final void RemoteActionCompatParcelizer(NestedScrollView nsv) {
        // No-op
    }
}
