package o;

/**
 * Maps one float to another ({@link IdentityFloatTransform} returns its input).
 */
public interface FloatTransform {
    float transform(float value);
}
