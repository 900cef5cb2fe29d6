/*
 * Records three quirk flags at construction, two from quirks and one from otherQuirks. When any
 * flag is set, release calls MediaBrowserCompat$CustomActionResultReceiver on every surface in the
 * given list.
 */
package app;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

public final class SurfaceReleaseWorkaround {
    public final boolean legacyHardware;
    public final boolean overlayLayout;
    public final boolean overrideVisibleItems;

    public SurfaceReleaseWorkaround(QuirkSet quirks, QuirkSet otherQuirks) {
        this.overlayLayout = otherQuirks.contains(ActionBarOverlayLayout.class);
        this.legacyHardware = quirks.contains(LegacyCameraQuirk.class);
        this.overrideVisibleItems = quirks.contains(CloseSurfacesQuirk.class);
    }

    public final void release(List<DeferrableSurface> list) {
        // A null list, or no flag set, makes release do nothing.
        if ((this.overlayLayout || this.legacyHardware || this.overrideVisibleItems) && list != null) {
            for (DeferrableSurface surface : list) {
                surface.MediaBrowserCompat$CustomActionResultReceiver();
            }
        }
    }
}
