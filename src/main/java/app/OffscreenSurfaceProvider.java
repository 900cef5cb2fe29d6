/*
 * Supplies camera output to a surface that is never shown on screen. For each request, it creates
 * a SurfaceTexture sized to the requested resolution and detaches it from the GL context. It wraps
 * the texture in a Surface and hands it to the request, together with a SurfaceResultListener that
 * holds both objects.
 */
package app;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class OffscreenSurfaceProvider implements CameraPreview.SurfaceSupplier {
    public static final OffscreenSurfaceProvider INSTANCE = new OffscreenSurfaceProvider();

    private OffscreenSurfaceProvider() {
    }

    @Override // app.CameraPreview.SurfaceSupplier
    public final void onSurfaceRequested(SurfaceRequestInfo request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // A new texture and surface are built for each request, and only the listener keeps
        // references to them after this method returns.
        request.provideSurface(surface, CallbackExecutors.executor(), new SurfaceResultListener(surface, surfaceTexture));
    }
}
