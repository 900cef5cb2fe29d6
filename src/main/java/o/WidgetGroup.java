/*
 * ConstraintWidget that holds child widgets in a growable array in which only the first
 * mWidgetCount slots are live. copy rebuilds that list through add from another group and a widget
 * map. addDependents and getWidgetDimension read the live slots, one to feed dependency grouping
 * and the other to pick a set dimension.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetGroup extends androidx.constraintlayout.core.widgets.ConstraintWidget implements WidgetHelper {
    @Override
    public void updateConstraints() {
    }

    public androidx.constraintlayout.core.widgets.ConstraintWidget[] mWidgets = new androidx.constraintlayout.core.widgets.ConstraintWidget[4];
    public int mWidgetCount = 0;

    @Override
    public final void add(androidx.constraintlayout.core.widgets.ConstraintWidget constraintWidget) {
        if (constraintWidget == this || constraintWidget == null) {
            return;
        }
        // Capacity doubles when full: with the initial 4 slots, the fifth add copies the array to
        // 8 before storing at index 4. Self and null are never stored.
        int i = this.mWidgetCount + 1;
        androidx.constraintlayout.core.widgets.ConstraintWidget[] constraintWidgetArr = this.mWidgets;
        if (i > constraintWidgetArr.length) {
            this.mWidgets = (androidx.constraintlayout.core.widgets.ConstraintWidget[]) java.util.Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
        }
        androidx.constraintlayout.core.widgets.ConstraintWidget[] constraintWidgetArr2 = this.mWidgets;
        int i2 = this.mWidgetCount;
        constraintWidgetArr2[i2] = constraintWidget;
        this.mWidgetCount = i2 + 1;
    }

    @Override
    public void copy(androidx.constraintlayout.core.widgets.ConstraintWidget constraintWidget, java.util.HashMap<androidx.constraintlayout.core.widgets.ConstraintWidget, androidx.constraintlayout.core.widgets.ConstraintWidget> hashMap) {
        super.copy(constraintWidget, hashMap);
        WidgetGroup widgetGroup = (WidgetGroup) constraintWidget;
        // Resets the count, then adds the mapped counterpart of each source child. A child missing
        // from hashMap maps to null and is skipped by add.
        this.mWidgetCount = 0;
        int i = widgetGroup.mWidgetCount;
        for (int i2 = 0; i2 < i; i2++) {
            add(hashMap.get(widgetGroup.mWidgets[i2]));
        }
    }

    @Override
    public final void removeAllWidgets() {
        this.mWidgetCount = 0;
        // Nulls every slot, not only the live ones, so no reference to a removed widget stays
        // behind.
        Arrays.fill(this.mWidgets, (Object) null);
    }

    public final void addDependents(ArrayList<DependencyGroup> arrayList, int i, DependencyGroup group) {
        // Every child joins the group at most once, and all of them join before findDependents
        // runs for any.
        for (int i2 = 0; i2 < this.mWidgetCount; i2++) {
            androidx.constraintlayout.core.widgets.ConstraintWidget constraintWidget = this.mWidgets[i2];
            if (!group.widgets.contains(constraintWidget)) {
                group.widgets.add(constraintWidget);
            }
        }
        for (int i3 = 0; i3 < this.mWidgetCount; i3++) {
            DependencyGrouping.findDependents(this.mWidgets[i3], i, arrayList, group);
        }
    }

    public final int getWidgetDimension(int i) {
        for (int i2 = 0; i2 < this.mWidgetCount; i2++) {
            androidx.constraintlayout.core.widgets.ConstraintWidget constraintWidget = this.mWidgets[i2];
            // Index 0 reads MediaDescriptionCompat and index 1 reads
            // onRetainCustomNonConfigurationInstance. The first child whose value is not -1 wins.
            // -1 comes back when no child has a value or when i is any other number.
            if (i == 0 && constraintWidget.MediaDescriptionCompat != -1) {
                return constraintWidget.MediaDescriptionCompat;
            }
            if (i == 1 && constraintWidget.onRetainCustomNonConfigurationInstance != -1) {
                return constraintWidget.onRetainCustomNonConfigurationInstance;
            }
        }
        return -1;
    }
}
