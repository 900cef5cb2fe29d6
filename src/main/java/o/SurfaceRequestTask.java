/*
 * Runnable that hands a new surface request to a SurfaceView-based host. It fails whatever request
 * was still pending in the host's shared state. It then stores the new request and its resolution
 * there. When that state cannot supply a surface at once, it sets the view's holder to a fixed
 * size equal to the requested resolution.
 */
package o;

import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceRequestTask implements Runnable {
   public final SurfaceRequestHandle surfaceRequest;
   public final SurfaceViewHost host;

   public SurfaceRequestTask(SurfaceViewHost host, SurfaceRequestHandle surfaceRequest) {
      this.host = host;
      this.surfaceRequest = surfaceRequest;
   }

   // Fails any earlier pending request, then takes over the new one and resizes the surface if needed.
   @Override
   public final void run() {
      SurfaceViewHost owner = this.host;
      SurfaceRequestHandle request = this.surfaceRequest;
      SurfaceViewHost.State state = owner.state;
      SurfaceRequestHandle previous = state.pendingRequest;
      String message = "Surface request will not complete.";
      // Only one request is pending at a time, so the request being replaced is completed with a
      // failure rather than left waiting.
      if (previous != null) {
         DeferrableSurface.SurfaceUnavailableException exception = new DeferrableSurface.SurfaceUnavailableException(message);
         previous.completer.fail(exception);
      }

      state.pendingRequest = request;
      Size size = request.resolution;
      state.targetSize = size;
      // Reset so that the attempt below starts for the new request, not from the outcome of the
      // previous one.
      state.surfaceProvided = false;
      boolean provided = state.tryProvideSurface();
      if (!provided) {
         SurfaceView view = state.this$0.surfaceView;
         SurfaceHolder holder = view.getHolder();
         int width = size.getWidth();
         int height = size.getHeight();
         holder.setFixedSize(width, height);
      }
   }
}
