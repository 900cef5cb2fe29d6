/*
 * Callback contract adding a nested-scroll event that reports consumed and unconsumed deltas.
 */
package o;

import android.view.View;

public interface NestedScrollCallback extends ViewCallback {

   void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
