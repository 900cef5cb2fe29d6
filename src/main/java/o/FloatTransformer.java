/*
 * Declares a single-method mapping from one float to another float.
 */
package o;

public interface FloatTransformer {
    float transform(float value);
}
