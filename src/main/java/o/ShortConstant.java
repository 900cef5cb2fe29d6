/*
 * Constant holding a boxed short whose type is the module's built-in short type.
 */
package o;

public final class ShortConstant extends ConstantValue<Short> {
    public ShortConstant(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final ValueType getType(TypeModule moduleDescriptor) {
        BuiltInType shortType = moduleDescriptor.getBuiltInTypes().getShortType();
        return (ValueType) shortType;
    }

    @Override
    public final String toString() {
        // Printed as an int with a .toShort() suffix, so -5 becomes "-5.toShort()".
        return ((Number) getValue()).intValue() + ".toShort()";
    }
}
