/*
 * Layout state that converts DeviceDimension values to pixels through a PixelConverter and answers
 * whether a ConstraintWidget belongs to the tracked ids. The widget set is rebuilt lazily from
 * trackedIds and the references map whenever the dirty flag is set. Reset sets that flag after
 * clearing the references and the ids.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CachedAnimationTracker extends LayoutState {
    public LayoutMode layoutMode;
    private final List<Object> trackedIds;
    long constraints;
    private boolean dirty;
    private final Set<ConstraintWidget> trackedWidgets;
    private final PixelConverter pixelConverter;

    public CachedAnimationTracker(PixelConverter converter) {
        this.pixelConverter = converter;
        int max = Integer.MAX_VALUE;
        // The initial constraints span 0 to Integer.MAX_VALUE for both pairs of bounds.
        this.constraints = LayoutConstraints.create(0, max, 0, max);
        this.trackedIds = new ArrayList();
        this.dirty = true;
        this.trackedWidgets = new LinkedHashSet();
    }

    @Override // o.LayoutState
    public final int convertDimension(Object obj) {
        if (obj instanceof DeviceDimension) {
            return this.pixelConverter.toPixels(((DeviceDimension) obj).value);
        }
        return super.convertDimension(obj);
    }

    @Override // o.LayoutState
    public final void reset() {
        ConstraintWidget widget;
        for (Map.Entry<Object, WidgetReference> entry : this.references.entrySet()) {
            WidgetReference value = entry.getValue();
            if (value != null && (widget = value.getConstraintWidget()) != null) {
                // Runs on every live widget before the references are dropped; a null reference or
                // a null widget is skipped.
                widget.MediaSessionCompat$ResultReceiverWrapper$1();
            }
        }
        this.references.clear();
        // The parent reference is put back so PARENT still resolves after a reset.
        this.references.put(LayoutState.PARENT, this.parentReference);
        this.trackedIds.clear();
        this.dirty = true;
        super.reset();
    }

    public final boolean isVisible(ConstraintWidget constraintWidget) {
        // The set is rebuilt only while dirty, so repeated queries reuse it until the next reset.
        // Ids whose reference or widget is null are skipped, so they never count as visible.
        if (this.dirty) {
            this.trackedWidgets.clear();
            for (Object id : this.trackedIds) {
                WidgetReference reference = this.references.get(id);
                ConstraintWidget widget = reference == null ? null : reference.getConstraintWidget();
                if (widget != null) {
                    this.trackedWidgets.add(widget);
                }
            }
            this.dirty = false;
        }
        return this.trackedWidgets.contains(constraintWidget);
    }
}
