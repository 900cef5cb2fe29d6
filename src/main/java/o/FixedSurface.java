package o;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class FixedSurface extends DeferrableSurface {
   private Surface surface;

   @Override
   public final PendingResult<Surface> provideSurface() {
      // Hands out the stored surface as an already completed result, so callers never wait.
      return PendingResults.completed(this.surface);
   }
}
