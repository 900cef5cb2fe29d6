/*
 * Forwards each click to the owning adapter's OnTagClickListener, passing the clicked view's tag
 * cast to a String.
 */
package o;

import android.view.View;

public final class ItemTagClickListener implements View.OnClickListener {
   private LayoutItemAdapter adapter;

   @Override
   public final void onClick(View view) {
      this.adapter.listener.onTagClick((String)view.getTag());
   }

   public ItemTagClickListener(LayoutItemAdapter adapter) {
      this.adapter = adapter;
   }
}
