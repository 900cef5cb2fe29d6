/*
 * Operations that add constraint widgets to a helper, clear them and update it.
 */
package o;

public interface WidgetOps {

    void addWidget(androidx.constraintlayout.core.widgets.ConstraintWidget widget);

    void clear();

    void update();

}
