package o;

/**
 * The four edges of a box; {@link LayoutSnapshot#from} copies them into {@link FixedEdgeValues}.
 */
public interface EdgeValues {
    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
