/*
 * Holds the settings of one keyframe position read from XML attributes, together with helpers that
 * act on views of the owning MotionLayout. The constructor sets defaults, then reads each
 * attribute present in the parser's attribute set. It resolves positionType and curveType through
 * two static percent tables. flip rewrites rows of those shared tables according to its flag and
 * reloads this instance's percents, so later lookups by any instance see the change.
 * setupNestedScroll and the two rect getters resolve stored view ids, where -1 means no view.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import org.xmlpull.v1.XmlPullParser;

public final class KeyPosition {
    /**
     * Static and shared by all instances; indexed by positionType, each row holding an x and y
     * fraction. Rows 5 and 6 are reassigned by flip.
     */
    private static final float[][] POSITION_PERCENTS;
    /**
     * Static and indexed by curveType, each row holding an x and y curve value; rows 4 and 5 are
     * reassigned by flip.
     */
    private static final float[][] PATH_PERCENTS;
    private int positionType;
    private int curveType;
    public int framePosition;
    public int targetId;
    public int transitionTargetId;
    private int secondaryTargetId;
    public float positionPercentY;
    public float positionPercentX;
    float percentWidth, percentHeight;
    int layoutId;
    /**
     * Set by the constructor when curveType is at or beyond the PATH_PERCENTS length, in which
     * case both curve percents are NaN.
     */
    boolean outOfRange;
    public float curvePercentX, curvePercentY;
    public boolean isEnabled;
    float xOffset, yOffset;
    public float[] positionArray;
    int[] locationArray;
    public float staggerValue;
    public float sizeFactor;
    public boolean drawPath;
    float scale;
    public int interpolatorType;
    float elevation;
    public float radius;
    public float scaleX;
    public float translationX, translationY;
    public int visibility;
    public int pivotTarget;
    public final MotionLayout motionLayout;

    /**
     * When targetId is set but the MotionLayout has no such view, ResourceNames.lookup is called,
     * its result is not kept, and view stays null. Nothing is attached then.
     */
    public final void setupNestedScroll() {
        View view;
        int i = this.targetId;
        if (i != -1) {
            view = this.motionLayout.findViewById(i);
            if (view == null) {
                ResourceNames.lookup(this.motionLayout.getContext(), this.targetId);
            }
        } else {
            view = null;
        }
        // Attaches a touch listener that returns false and a scroll listener that does nothing.
        if (view instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) view;
            scrollView.setOnTouchListener(new PassThroughTouchListener());
            scrollView.setOnScrollChangeListener(new NoOpScrollListener());
        }
    }

    /**
     * Rows are assigned by reference, so after a flip the targeted rows alias other rows. With z
     * true, POSITION_PERCENTS[5] becomes the row {1.0, 0.5}, so positionType 5 then yields
     * positionPercentX 1.0 and Y 0.5. With z false, the rows match the static initializer again.
     */
    public final void flip(boolean z) {
        // Swaps the shared direction entries, then re-reads this instance's values
        if (z) {
            PATH_PERCENTS[4] = PATH_PERCENTS[3];
            PATH_PERCENTS[5] = PATH_PERCENTS[2];
            POSITION_PERCENTS[5] = POSITION_PERCENTS[2];
            POSITION_PERCENTS[6] = POSITION_PERCENTS[1];
        } else {
            PATH_PERCENTS[4] = PATH_PERCENTS[2];
            PATH_PERCENTS[5] = PATH_PERCENTS[3];
            POSITION_PERCENTS[5] = POSITION_PERCENTS[1];
            POSITION_PERCENTS[6] = POSITION_PERCENTS[2];
        }
        this.positionPercentX = POSITION_PERCENTS[this.positionType][0];
        this.positionPercentY = POSITION_PERCENTS[this.positionType][1];
        // An out-of-range curveType leaves the curve percents as they were, NaN if the constructor
        // marked the value out of range.
        if (this.curveType >= PATH_PERCENTS.length) return;
        this.curvePercentX = PATH_PERCENTS[this.curveType][0];
        this.curvePercentY = PATH_PERCENTS[this.curveType][1];
    }

    /**
     * Fills the caller's rect with the view's left, top, right and bottom in its parent's
     * coordinates and returns that same object. Returns null when the id is -1 or no view is
     * found.
     */
    public final RectF getTargetRect(ViewGroup viewGroup, RectF rectF) {
        if (this.transitionTargetId == -1) return null;
        View view = viewGroup.findViewById(this.transitionTargetId);
        if (view == null) return null;
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    /**
     * Same lookup as getTargetRect, using secondaryTargetId.
     */
    final RectF getSecondaryTargetRect(ViewGroup viewGroup, RectF rectF) {
        if (this.secondaryTargetId == -1) return null;
        View view = viewGroup.findViewById(this.secondaryTargetId);
        if (view == null) return null;
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    @Override
    public final java.lang.String toString() {
        // NaN curve percents, set for an out-of-range curveType, print as "rotation" instead of
        // the two numbers.
        if (Float.isNaN(this.curvePercentX)) return "rotation";
        return new StringBuilder().append(this.curvePercentX).append(" , ").append(this.curvePercentY).toString();
    }

    static {
        POSITION_PERCENTS = new float[][]{new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
        PATH_PERCENTS = new float[][]{new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    }

    /**
     * Defaults are set before the attributes are read, so any attribute absent from the XML keeps
     * its default value here.
     */
    KeyPosition(Context context, MotionLayout motionLayout, XmlPullParser parser) {
        super();
        this.positionType = 0;
        this.curveType = 0;
        this.framePosition = 0;
        this.targetId = -1;
        this.transitionTargetId = -1;
        this.secondaryTargetId = -1;
        this.positionPercentY = 0.5f;
        this.positionPercentX = 0.5f;
        this.percentWidth = 0.5f;
        this.percentHeight = 0.5f;
        this.layoutId = -1;
        this.outOfRange = false;
        this.curvePercentX = 0.0f;
        this.curvePercentY = 1.0f;
        this.isEnabled = false;
        this.positionArray = new float[2];
        this.locationArray = new int[2];
        this.staggerValue = 4.0f;
        this.sizeFactor = 1.2f;
        this.drawPath = true;
        this.scale = 1.0f;
        this.interpolatorType = 0;
        this.elevation = 10.0f;
        this.radius = 10.0f;
        this.scaleX = 1.0f;
        this.translationX = Float.NaN;
        int i3 = 0;
        this.translationY = Float.NaN;
        this.visibility = i3;
        this.pivotTarget = i3;
        this.motionLayout = motionLayout;
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.KeyPositionAttrs.attrs);
        int indexCount = typedArray.getIndexCount();
        int i2 = 0;
        // Only attributes actually present in the set are listed by index, so each branch runs at
        // most once per attribute.
        while (i2 < indexCount) {
            int index = typedArray.getIndex(i2);
            if (index == Styleables.KeyPositionAttrs.targetId) {
                this.targetId = typedArray.getResourceId(index, this.targetId);
            } else if (index == Styleables.KeyPositionAttrs.positionType) {
                this.positionType = typedArray.getInt(index, this.positionType);
                // The table lookup replaces the default 0.5 percents; for example, positionType 3
                // gives X 0.5 and Y 1.0.
                this.positionPercentX = POSITION_PERCENTS[this.positionType][0];
                this.positionPercentY = POSITION_PERCENTS[this.positionType][1];
            } else if (index == Styleables.KeyPositionAttrs.curveType) {
                this.curveType = typedArray.getInt(index, this.curveType);
                // curveType 0 to 5 reads a PATH_PERCENTS row, so curveType 2 gives -1.0 and 0.0; 6
                // or more sets NaN and outOfRange.
                if (this.curveType < PATH_PERCENTS.length) {
                    this.curvePercentX = PATH_PERCENTS[this.curveType][0];
                    this.curvePercentY = PATH_PERCENTS[this.curveType][1];
                } else {
                    this.curvePercentY = Float.NaN;
                    this.curvePercentX = Float.NaN;
                    this.outOfRange = true;
                }
            } else if (index == Styleables.KeyPositionAttrs.staggerValue) {
                this.staggerValue = typedArray.getFloat(index, this.staggerValue);
            } else if (index == Styleables.KeyPositionAttrs.sizeFactor) {
                this.sizeFactor = typedArray.getFloat(index, this.sizeFactor);
            } else if (index == Styleables.KeyPositionAttrs.drawPath) {
                this.drawPath = typedArray.getBoolean(index, this.drawPath);
            } else if (index == Styleables.KeyPositionAttrs.scale) {
                this.scale = typedArray.getFloat(index, this.scale);
            } else if (index == Styleables.KeyPositionAttrs.elevation) {
                this.elevation = typedArray.getFloat(index, this.elevation);
            } else if (index == Styleables.KeyPositionAttrs.transitionTargetId) {
                this.transitionTargetId = typedArray.getResourceId(index, this.transitionTargetId);
            } else if (index == Styleables.KeyPositionAttrs.framePosition) {
                this.framePosition = typedArray.getInt(index, this.framePosition);
            } else if (index == Styleables.KeyPositionAttrs.interpolatorType) {
                this.interpolatorType = typedArray.getInteger(index, 0);
            } else if (index == Styleables.KeyPositionAttrs.secondaryTargetId) {
                this.secondaryTargetId = typedArray.getResourceId(index, 0);
            } else if (index == Styleables.KeyPositionAttrs.layoutId) {
                this.layoutId = typedArray.getResourceId(index, this.layoutId);
            } else if (index == Styleables.KeyPositionAttrs.radius) {
                this.radius = typedArray.getFloat(index, this.radius);
            } else if (index == Styleables.KeyPositionAttrs.scaleX) {
                this.scaleX = typedArray.getFloat(index, this.scaleX);
            } else if (index == Styleables.KeyPositionAttrs.translationX) {
                this.translationX = typedArray.getFloat(index, this.translationX);
            } else if (index == Styleables.KeyPositionAttrs.translationY) {
                this.translationY = typedArray.getFloat(index, this.translationY);
            } else if (index == Styleables.KeyPositionAttrs.visibility) {
                this.visibility = typedArray.getInt(index, this.visibility);
            } else if (index == Styleables.KeyPositionAttrs.pivotTarget) {
                this.pivotTarget = typedArray.getInt(index, this.pivotTarget);
            }
            i2++;
        }
        // The TypedArray must not be read after it is recycled, so every value is copied into a
        // field first.
        typedArray.recycle();
    }
}
