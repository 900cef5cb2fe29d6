/*
 * Config value that stores one non-null object given at construction and returns it from getValue.
 */
package o;

/**
 * A {@link ConfigValue} that holds a fixed value.
 */
public final class ValueWrapper extends ConfigValue implements ValueHolder {
    private final Object value;

    public ValueWrapper(ClassNameHolder classNameHolder, Object obj) {
        super(classNameHolder, (byte) 0);
        // A null value fails this check before the field is assigned.
        NullChecks.checkNotNullParameter(obj, "");
        this.value = obj;
    }
    @Override
    public final Object getValue() {
        return this.value;
    }
}
