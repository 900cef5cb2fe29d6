/*
 * Declares linking to an anchor with two float values, plus a static helper that fills in default
 * arguments.
 */
package o;

public interface LinkTarget {
    void linkTo(ConstraintAnchors.Anchor anchor, float f, float f2);

    public final class Defaults {
        /**
         * Mask bit 2 defaults f and bit 4 defaults f2, each to Margins.of(0.0f); for example, mask
         * 6 replaces both values.
         */
        public static void linkTo$default(LinkTarget target, ConstraintAnchors.Anchor anchor, float f, float f2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: linkTo-VpY3zN4");
            }
            if ((i & 2) != 0) {
                f = Margins.of(0.0f);
            }
            if ((i & 4) != 0) {
                f2 = Margins.of(0.0f);
            }
            target.linkTo(anchor, f, f2);
        }
    }
}
