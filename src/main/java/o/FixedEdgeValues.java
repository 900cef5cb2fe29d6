/*
 * Holds four edge values set once at construction; each EdgeValues getter returns its value
 * unchanged.
 */
package o;

/**
 * Edges fixed at the values they were made with.
 */
public final class FixedEdgeValues implements EdgeValues {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    /**
     * Arguments run left, top, right, bottom; passing them in another order swaps which getter
     * returns which value.
     */
    public FixedEdgeValues(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public float getLeft() {
        return left;
    }

    @Override
    public float getTop() {
        return top;
    }

    @Override
    public float getRight() {
        return right;
    }

    @Override
    public float getBottom() {
        return bottom;
    }
}
