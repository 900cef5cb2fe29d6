/*
 * Creates a GuidelineWidget on demand or adopts one that is passed in, stores an arbitrary value,
 * and resets the guideline to the orientation held in index while also setting its percent, begin
 * and end. getNext always returns null.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class WidgetRefImpl implements LayoutFacade, WidgetRef {
    private int count;
    private int index;
    private GuidelineWidget widget;
    private Object value;

    @Override
    public final void setValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void reset() {
        // A widget must already be present, for example through an earlier getWidget call,
        // otherwise this line throws NullPointerException. count and value are left unchanged by
        // reset.
        this.widget.setOrientation(this.index);
        GuidelineWidget guideline = this.widget;
        guideline.percent = -1.0f;
        guideline.begin = 0;
        guideline.end = -1;
    }

    @Override
    public final ConstraintWidget getWidget() {
        // The first call creates a new GuidelineWidget, and later calls return the same one until
        // setWidget replaces it.
        if (this.widget == null) {
            this.widget = new GuidelineWidget();
        }
        return this.widget;
    }

    @Override
    public final void setWidget(ConstraintWidget constraintWidget) {
        // A widget that is not a GuidelineWidget clears the reference, so the next getWidget call
        // creates a new guideline.
        if (constraintWidget instanceof GuidelineWidget) {
            this.widget = (GuidelineWidget) constraintWidget;
        } else {
            this.widget = null;
        }
    }

    @Override
    public final LayoutFacade getNext() {
        return null;
    }
}
