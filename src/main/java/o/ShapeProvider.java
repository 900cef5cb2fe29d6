/*
 * Exposes one shared rectangle OutlineShape. Its outline is a RectOutline from the zero offset,
 * built by Geometry.rectOf with the long j. direction and density are only checked, not used.
 */
package o;

public final class ShapeProvider {
    private static final OutlineShape RECTANGLE_SHAPE = new OutlineShape() {
        @Override
        public final String toString() {
            return "RectangleShape";
        }

        @Override
        public final ShapeOutline createOutline(long j, Direction direction, ScreenDensity density) {
            Checks.checkParameter(direction, "");
            Checks.checkParameter(density, "");
            PointOffset.Companion companion = PointOffset.COMPANION;
            return new ShapeOutline.RectOutline(Geometry.rectOf(PointOffset.Companion.getZero(), j));
        }
    };

    /**
     * Returns the same instance on every call, so callers may compare it by identity.
     */
    public static final OutlineShape rectangle() {
        return RECTANGLE_SHAPE;
    }
}
