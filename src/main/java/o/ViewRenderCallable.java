/*
 * Runs one renderer for one label, data and fragment and returns the rendered priority view. When
 * the renderer returns null, the renderer is stored in the shared cache as TRUE, an
 * acknowledgement signal is emitted, and the call fails with a RuntimeException so the caller gets
 * no view.
 */
package o;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.Callable;

public final class ViewRenderCallable implements Callable {

   private PriorityViewRenderer renderer;
   private addObservers$lambda_4 label;
   private Object data;
   private Fragment fragment;
   private Map cache;
   private RenderSignal acknowledged;

   public ViewRenderCallable(PriorityViewRenderer renderer, addObservers$lambda_4 label, Object data, Fragment fragment, Map cache, RenderSignal acknowledged) {
      this.renderer = renderer;
      this.label = label;
      this.data = data;
      this.fragment = fragment;
      this.cache = cache;
      this.acknowledged = acknowledged;
   }

   @Override
   public final Object call() {
      PriorityViewRenderer renderer = this.renderer;
      addObservers$lambda_4 label = this.label;
      Object data = this.data;
      Fragment fragment = this.fragment;
      Map cache = this.cache;
      RenderSignal acknowledged = this.acknowledged;

      final MessageCenterActivity$$ExternalSyntheticLambda10 priorityView = renderer.render(label, data, fragment);
      if (priorityView == null) {
         // The cache entry and the signal come before the throw, since the exception ends the
         // call.
         cache.put(renderer, Boolean.TRUE);
         acknowledged.emit(new Object());
         throw new RuntimeException("PriorityView is null");
      }
      return priorityView;
   }
}
