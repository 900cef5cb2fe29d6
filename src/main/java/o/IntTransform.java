package o;

/**
 * Maps one int to another ({@link IdentityTransform} returns its input).
 */
public interface IntTransform {
    int transform(int value);
}
