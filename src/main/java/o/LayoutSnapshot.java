/*
 * from copies the four edges of any EdgeValues into a new FixedEdgeValues, so later changes to the
 * source do not show in the copy.
 */
package o;

public abstract class LayoutSnapshot implements EdgeValues {
    public static EdgeValues from(EdgeValues edgeValues) {
        return new FixedEdgeValues(edgeValues.getLeft(), edgeValues.getTop(), edgeValues.getRight(), edgeValues.getBottom());
    }

    @Override
    public abstract float getTop();

    @Override
    public abstract float getLeft();

    @Override
    public abstract float getRight();

    @Override
    public abstract float getBottom();
}
