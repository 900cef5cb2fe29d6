/*
 * A stateless IntTransform that returns every label unchanged, shared through the single INSTANCE.
 */
package o;

public final class IdentityTransform implements IntTransform {

    public static final IdentityTransform INSTANCE = new IdentityTransform();

    private IdentityTransform() {
    }

    @Override
    public final int transform(int label) {
        return label;
    }
}
