/*
 * Constraint widget that owns a list of child widgets. add moves a widget out of its previous
 * group and into this one. read passes the cache to this widget first and then to each child in
 * list order. The reset method clears the children before running the base reset.
 */
package o;

import java.util.ArrayList;

public class ConstraintWidgetGroup extends androidx.constraintlayout.core.widgets.ConstraintWidget {
    public ArrayList<androidx.constraintlayout.core.widgets.ConstraintWidget> children = new ArrayList<>();

    /**
     * Visits nested groups depth first; plain child widgets get no call.
     */
    public void markChildren() {
        if (this.children == null) {
            return;
        }
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            androidx.constraintlayout.core.widgets.ConstraintWidget widget = this.children.get(i);
            if (widget instanceof ConstraintWidgetGroup) {
                ((ConstraintWidgetGroup) widget).markChildren();
            }
        }
    }

    @Override
    public final void read(SolverCache cache) {
        super.read(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).read(cache);
        }
    }

    /**
     * If the widget already has a parent, it is removed from that parent's children and reset
     * before it is reparented here. The cast assumes that parent is a ConstraintWidgetGroup.
     */
    public final void add(androidx.constraintlayout.core.widgets.ConstraintWidget widget) {
        this.children.add(widget);
        if (widget.invalidateMenu != null) {
            ((ConstraintWidgetGroup) widget.invalidateMenu).children.remove(widget);
            widget.MediaSessionCompat$ResultReceiverWrapper$1();
        }
        widget.invalidateMenu = this;
    }
    public ConstraintWidgetGroup() {
    }
    public ConstraintWidgetGroup(int i, int i2) {
        super(i, i2);
    }
    @Override
    public void MediaSessionCompat$ResultReceiverWrapper$1() {
        this.children.clear();
        super.MediaSessionCompat$ResultReceiverWrapper$1();
    }
}
