/*
 * Wraps a reflective Field, which must not be null, and takes its string form from it.
 */
package app;

public final class ReflectedField {
    private final java.lang.reflect.Field reflectField;

    public ReflectedField(java.lang.reflect.Field field) {
        java.util.Objects.requireNonNull(field);
        this.reflectField = field;
    }

    @Override
    public final java.lang.String toString() {
        return this.reflectField.toString();
    }
}
