/*
 * Deferrable surface that wraps a Surface created beforehand and returns it as an already
 * completed result, so callers never wait for it.
 */
package o;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class FixedSurface extends DeferrableSurface {
   private Surface surface;

   public FixedSurface(Surface surface, Size size, int format) {
      super(size, format);
      this.surface = surface;
   }

   @Override
   public final PendingResult<Surface> provideSurface() {
      return PendingResults.completed(this.surface);
   }
}
