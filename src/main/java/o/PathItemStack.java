/*
 * Replays the stored path items onto a Path through PathDrawer, walking the list from last to
 * first.
 */
package o;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathItemStack {
    final List<PathItem> items = new ArrayList<>();

    public final void apply(Path path) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            PathDrawer.drawItem(path, this.items.get(i));
        }
    }
}
