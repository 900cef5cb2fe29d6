/*
 * Measures member widgets with the measurer of the parent container. solve walks the members
 * array, skips null slots, StaticWidget entries and widgets set to match constraints on both axes,
 * and measures the rest, treating any MATCH_CONSTRAINT axis as WRAP_CONTENT. measureWidget
 * measures one widget using behaviours and sizes chosen by the caller. Both methods write the
 * measured width, height and baseline back to the widget. update only sets a flag on every member.
 * Both measuring paths reuse one Spec object, so they must not run at the same time.
 */
package o;

public class WidgetSolver extends WidgetHelper {
    public int dimensionCount = 0;
    public int leftCount = 0;
    public int topCount = 0;
    public int rightCount = 0;
    public int bottomCount = 0;
    public int horizontalCount = 0;
    public int verticalCount = 0;
    public int widgetCount = 0;
    public boolean dirty = false;
    public int passCount = 0;
    public int solveCount = 0;
    /**
     * One spec object is reused for every measurement. Each call overwrites its inputs and reads
     * its outputs before the next call.
     */
    private MeasureHelper.Spec measure = new MeasureHelper.Spec();
    /**
     * Filled from the parent container on the first measureWidget call that has a parent, then
     * kept.
     */
    private MeasureHelper.Measurer cachedMeasurer = null;
    @Override
    public final void update() {
        markResolved();
    }
    public final void markResolved() {
        // Visits only the first memberCount slots, skips null slots, and sets ResultReceiver$1 on
        // each remaining widget.
        for (int i = 0; i < this.memberCount; i++) {
            androidx.constraintlayout.core.widgets.ConstraintWidget widget = this.members[i];
            if (widget != null) {
                widget.ResultReceiver$1 = true;
            }
        }
    }
    public void setBounds(int i, int i2, int i3, int i4) {
    }
    protected final boolean solve() {
        MeasureHelper.Measurer measurer;
        // With no parent container, or no measurer on it, nothing is measured and false is
        // returned.
        if (this.invalidateMenu != null) {
            measurer = ((androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) this.invalidateMenu).removeOnNewIntentListener;
        } else {
            measurer = null;
        }
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < this.memberCount; i++) {
            androidx.constraintlayout.core.widgets.ConstraintWidget widget = this.members[i];
            // Null slots and StaticWidget entries are never measured here.
            if (widget != null && !(widget instanceof StaticWidget)) {
                androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour horizontal = widget.addOnConfigurationChangedListener[0];
                androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour vertical = widget.addOnConfigurationChangedListener[1];
                // Widgets that match constraints in both directions (without wrap mode) are left unmeasured.
                boolean skip = (horizontal == androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.addMenuProvider != 1 && vertical == androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.access$001 != 1) ? true : false;
                // Example: horizontal MATCH_CONSTRAINT with vertical FIXED is not skipped and is
                // measured as WRAP_CONTENT by FIXED. A widget with MATCH_CONSTRAINT on both axes
                // is still measured, as wrap on both, when addMenuProvider or access$001 equals 1.
                if (!skip) {
                    if (horizontal == androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        horizontal = androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    if (vertical == androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        vertical = androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    MeasureHelper.Spec spec = this.measure;
                    spec.horizontalBehavior = horizontal;
                    spec.verticalBehavior = vertical;
                    // When _lambda$new$0$androidx_activity_ComponentActivity equals 8, both
                    // dimensions are sent as 0. Otherwise the values of onMenuItemSelected and
                    // MediaSessionCompat$Token$1 are sent.
                    spec.horizontalDimension = widget._lambda$new$0$androidx_activity_ComponentActivity == 8 ? 0 : widget.onMenuItemSelected;
                    spec.verticalDimension = widget._lambda$new$0$androidx_activity_ComponentActivity == 8 ? 0 : widget.MediaSessionCompat$Token$1;
                    measurer.measure(widget, spec);
                    // The measured width and height are applied through these two calls, and then
                    // the baseline is stored. read becomes true only for a baseline above zero, so
                    // a baseline of 0 gives false.
                    widget.MediaBrowserCompat$ItemReceiver(this.measure.measuredWidth);
                    widget.RemoteActionCompatParcelizer(this.measure.measuredHeight);
                    widget.MediaMetadataCompat$1 = this.measure.measuredBaseline;
                    widget.read = widget.MediaMetadataCompat$1 > 0;
                }
            }
        }
        // True means a measurer was found, even if every member was skipped.
        return true;
    }
    protected final void measureWidget(androidx.constraintlayout.core.widgets.ConstraintWidget widget, androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour horizontal, int i, androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour vertical, int i2) {
        // The measurer is looked up only while the cache is null and a parent exists. Later calls
        // reuse it even if the parent changes, so a parent container must be set before the first
        // call.
        if (this.cachedMeasurer == null && this.invalidateMenu != null) {
            this.cachedMeasurer = ((androidx.constraintlayout.core.widgets.ConstraintWidgetContainer) this.invalidateMenu).removeOnNewIntentListener;
        }
        MeasureHelper.Spec spec = this.measure;
        spec.horizontalBehavior = horizontal;
        spec.verticalBehavior = vertical;
        // Unlike solve, sizes come straight from the caller and MATCH_CONSTRAINT is passed on
        // unchanged.
        spec.horizontalDimension = i;
        spec.verticalDimension = i2;
        this.cachedMeasurer.measure(widget, spec);
        widget.MediaBrowserCompat$ItemReceiver(this.measure.measuredWidth);
        widget.RemoteActionCompatParcelizer(this.measure.measuredHeight);
        widget.read = this.measure.measuredHasBaseline;
        widget.MediaMetadataCompat$1 = this.measure.measuredBaseline;
        // This replaces the value taken from measuredHasBaseline, so read ends up true only when
        // measuredBaseline is above zero.
        widget.read = widget.MediaMetadataCompat$1 > 0;
    }
}
