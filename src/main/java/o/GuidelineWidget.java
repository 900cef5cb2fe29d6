/*
 * Models a zero-thickness guideline whose single anchor, top when horizontal and left when
 * vertical, is placed at a fixed offset from the parent's start, a fixed offset back from its end,
 * or a fraction of its extent. addToSolver turns whichever of beginPosition, endPosition or
 * percent is set into equations in the linear system. read then copies the solved anchor position
 * into x or y and stretches the widget across the parent's other dimension. setOrientation swaps
 * the anchor and keeps mAnchors and mListAnchors pointing only at it, so getAnchor answers only
 * for sides on that axis.
 */
package o;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.HashMap;

public final class GuidelineWidget extends ConstraintWidget {
    /**
     * Set when the guide's position is already final; addToSolver then pins it to mFinalValue and
     * clears the flag, so the shortcut serves a single solve.
     */
    public boolean resolved;
    // 1: vertical guide on the left anchor, otherwise horizontal on the top anchor
    public int orientation = 0;
    private int cachedIndex = 0;
    @Override
    public final boolean IconCompatParcelizer() {
        return resolved;
    }
    @Override
    public final boolean read() {
        return resolved;
    }

    /**
     * A value of -1 means unset; addToSolver tests beginPosition, then endPosition, then percent,
     * so the first one set wins.
     */
    public float percent = -1;
    public int beginPosition = -1;
    public int endPosition = -1;
    private boolean flagValid = true;
    /**
     * Starts as the top anchor to match the default orientation 0.
     */
    public ConstraintAnchor guideAnchor = this.mTop;
    public GuidelineWidget() {
        // Drops the inherited anchors so the guide anchor is the only one, and fills every
        // mListAnchors slot with it so a lookup by any side reaches the same anchor.
        mAnchors.clear();
        mAnchors.add(this.guideAnchor);
        final var anchors = this.mListAnchors;

        final var length = anchors.length;

        for (var i = 0; i < length; ++i) {
            anchors[i] = this.guideAnchor;
        }
    }

    @Override
    public final void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        // Orientation goes through setOrientation so the anchor lists are rebuilt, but only when
        // the source orientation differs from this widget's current one.
        super.copy(src, map);
        GuidelineWidget srcGW = (GuidelineWidget) src;
        this.percent = srcGW.percent;
        this.beginPosition = srcGW.beginPosition;
        this.endPosition = srcGW.endPosition;
        this.flagValid = srcGW.flagValid;
        this.setOrientation(srcGW.orientation);
    }

    public final void setOrientation(int orientation) {
        // An unchanged orientation returns early and leaves the anchor lists as they are.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        mAnchors.clear();
        if (this.orientation == 1) {
            this.guideAnchor = this.mLeft;
        } else {
            this.guideAnchor = this.mTop;
        }

        mAnchors.add(this.guideAnchor);

        final var anchors = this.mListAnchors;
        final var length = anchors.length;
        for (var i = 0; i < length; ++i) {
            anchors[i] = this.guideAnchor;
        }
    }
    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Vertical guides (1) answer only LEFT and RIGHT, horizontal guides (0) only TOP and
        // BOTTOM; any mismatch or any other side falls through to null.
        switch (anchorType) {
            case LEFT, RIGHT -> {
                if (orientation == 1) {
                    return this.guideAnchor;
                }
                return null;
            }
            case TOP, BOTTOM -> {
                if (orientation == 0) {
                    return this.guideAnchor;
                }
            }
        }
        return null;

    }
    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver() {
        return true;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        final var container = (ConstraintWidgetContainer) this.mParent;
        // Without a parent there is nothing to measure against, so no equations are added.
        if (container == null) {
            return;
        }

        // left and right are the parent's start and end on the axis the guide moves along; a
        // horizontal guide swaps in top and bottom and checks wrap content on dimension index 1
        // instead of 0.
        var left = container.getAnchor(ConstraintAnchor.Type.LEFT);
        var right = container.getAnchor(ConstraintAnchor.Type.RIGHT);

        boolean parentWrapContent = this.mParent != null && this.mParent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            left = container.getAnchor(ConstraintAnchor.Type.TOP);
            right = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            parentWrapContent = this.mParent != null && this.mParent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }

        // Already final: the guide equals its final value, and when the parent wraps content the
        // parent's end is kept at or past the guide, plus its start at or before it in the
        // endPosition case.
        if (this.resolved && this.guideAnchor.mHasFinalValue) {
            final var guide = system.createObjectVariable(this.guideAnchor);
            system.addEquality(guide, this.guideAnchor.mHasFinalValue ? this.guideAnchor.mFinalValue : 0);
            if (this.beginPosition != -1) {
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
                }
            } else if (this.endPosition != -1) {
                if (parentWrapContent) {
                    final var parentRight = system.createObjectVariable(right);
                    system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(parentRight, guide, 0, 5);
                }
            }
            this.resolved = false;
            return;
        }

        // Guide equals parent start plus beginPosition, so a start of 0 and beginPosition 48 gives
        // 48; it uses strength 8, the wrap bounds 5.
        if (this.beginPosition != -1) {
            final var guide = system.createObjectVariable(this.guideAnchor);
            system.addEquality(guide, system.createObjectVariable(left), this.beginPosition, 8);
            if (parentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
            }
        } else if (this.endPosition != -1) {
            final var guide = system.createObjectVariable(this.guideAnchor);

            final var parentRight = system.createObjectVariable(right);
            // Measured back from the parent end: an end of 400 and endPosition 48 put the guide at
            // 352.
            system.addEquality(guide, parentRight, -this.endPosition, 8);
            if (parentWrapContent) {
                system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(parentRight, guide, 0, 5);
            }
        } else if (this.percent != -1.0f) {
            final var guide = system.createObjectVariable(this.guideAnchor);

            final var parentRight = system.createObjectVariable(right);
            // The row weights the guide by -1 and the parent end by percent, so percent 0.25 with
            // an end at 400 puts the guide at 100.
            final var row = system.createRow();
            row.variables.put(guide, -1.0f);
            row.variables.put(parentRight, this.percent);
            system.addRow(row);
        }
    }

    @Override
    public final void read(boolean clear) {
        if (this.mParent == null) {
            return;
        }

        // A missing solver variable leaves the position at 0.
        final var variable = ((ConstraintAnchor) (this.guideAnchor)).mSolverVariable;

        int position = 0;
        if (variable != null) {
            // Adding 0.5 before the int cast rounds a non-negative value to the nearest pixel, so
            // 99.6 becomes 100.
            position = (int) (variable.computedValue + 0.5f);
        }
        if (this.orientation == 1) {
            this.setX(position);
            this.setY(0);
            // A parent with visibility 8 gives the guide length 0 instead of the parent's height.
            this.setHeight(this.mParent.mVisibility == 8 ? 0 : this.mParent.mHeight);
            this.setWidth(0);
        } else {
            this.setX(0);
            this.setY(position);
            this.setWidth(this.mParent.mVisibility == 8 ? 0 : this.mParent.mWidth);
            this.setHeight(0);
        }
    }
}
