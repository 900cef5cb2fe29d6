/*
 * Links a constraint widget to a next facade, an attached value and a reset operation.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface WidgetRef {
    LayoutFacade getNext();

    ConstraintWidget getWidget();

    void setWidget(ConstraintWidget constraintWidget);

    void reset();

    Object getValue();

    void setValue(Object obj);
}
