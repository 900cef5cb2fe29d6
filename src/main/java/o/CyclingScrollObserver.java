/*
 * An RxJava Consumer that advances the held InfiniteCyclingRecyclerView once per emission by
 * calling its static cycle method; accept casts each item to Long, so any other item type throws
 * ClassCastException.
 */
package o;

import com.bp.mobile.bpme.payforfuellibrary.util.cyclingRecyclerView.InfiniteCyclingRecyclerView;
import io.reactivex.functions.Consumer;

public final class CyclingScrollObserver implements Consumer {
   private InfiniteCyclingRecyclerView view;

   public CyclingScrollObserver(InfiniteCyclingRecyclerView view) {
      this.view = view;
   }

   @Override
   public final void accept(Object t) {
      InfiniteCyclingRecyclerView recyclerView = this.view;
      Long tick = (Long)t;
      InfiniteCyclingRecyclerView.cycle(recyclerView);
   }
}
