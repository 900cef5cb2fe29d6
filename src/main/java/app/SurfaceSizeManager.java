/*
 * Contract for camera surface sizing: a Factory builds it for a set of camera ids. It converts a
 * format and size into a surface spec and suggests sizes for new stream configs, given the
 * surfaces already attached.
 */
package app;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SurfaceSizeManager {

    public interface Factory {
        SurfaceSizeManager create(Context context, Object platformManager, Set<String> cameraIds) throws androidx.camera.core.InitializationException;
    }

    SurfaceSpec toSurfaceSpec(String cameraId, int format, android.util.Size size);

    Map<StreamConfig<?>, android.util.Size> getSuggestedSizes(String cameraId, List<AttachedSurface> attachedSurfaces, List<StreamConfig<?>> newConfigs);
}
