/*
 * Starts the fragment's postponed enter transition when the observed view is attached to a window;
 * detaching does nothing.
 */
package o;

import android.view.View;

final class TabbedFragmentAttachListener implements View.OnAttachStateChangeListener {
   private TabbedFragment fragment;

   TabbedFragmentAttachListener(TabbedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      // Runs on every attach, not only the first.
      this.fragment.startPostponedEnterTransition();
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
   }
}
