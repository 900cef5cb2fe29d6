/*
 * Implements GenericArrayType around a component Type. Its name is the formatted component name
 * with "[]" appended, and it equals any GenericArrayType, of any implementation, whose component
 * type matches.
 */
package app;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class GenericArrayTypeImpl implements GenericArrayType, TypeMarker {
    private final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        AnalyticsDatabase_Impl.write(type, "");
        this.componentType = type;
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override // java.lang.reflect.Type
    public final String getTypeName() {
        return TypeNameFormatter.read(this.componentType) + "[]";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && AnalyticsDatabase_Impl.areEqual(getGenericComponentType(), ((GenericArrayType) obj).getGenericComponentType());
    }

    @Override
    public final int hashCode() {
        // Hashes only the component, which matches equals, since equality also depends only on the
        // component.
        return getGenericComponentType().hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
