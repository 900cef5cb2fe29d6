/*
 * Takes a list of opened surfaces and turns it into an immediately completed future: failed if any
 * entry is null or the list is empty, otherwise successful with the list itself.
 */
package o;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

public final class setGroupDividerEnabled implements ensureMenu {
    public final List surfaces;
    public final setItemInvoker invoker;

    public setGroupDividerEnabled(setItemInvoker invoker, List surfaces) {
        this.invoker = invoker;
        this.surfaces = surfaces;
    }

    @Override // o.ensureMenu
    public final setTotalAmount apply(Object obj) {
        List surfaces = this.surfaces;
        List list = (List) obj;
        // Nulls are checked before emptiness, and the index of the first null selects the matching
        // DeferrableSurface, so a list [a, null] reports surfaces.get(1) as closed.
        if (list.contains(null)) {
            return getHorizontalMargins.immediateFailedFuture(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface) surfaces.get(list.indexOf(null))));
        } else if (list.isEmpty()) {
            return getHorizontalMargins.immediateFailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
        } else {
            return getHorizontalMargins.immediateFuture((Object) list);
        }
    }
}
