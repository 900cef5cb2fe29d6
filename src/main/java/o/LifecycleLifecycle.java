/*
 * Constant holding a long as an unsigned ULong literal. Its type is looked up as the ULong class
 * in the module. toString renders 5 as 5.toULong().
 */
package o;

public final class LifecycleLifecycle extends LiteralValue<Long> {
    public LifecycleLifecycle(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final TypeRef getType(ModuleScope module) {
        AnalyticsDatabase_Impl.checkNotNull(module, "");
        ClassRef classRef = ModuleLookup.findClass(module, KnownTypes.Ids.uLong);
        SimpleTypeRef type = classRef != null ? classRef.defaultType() : null;
        // If either the class or its default type is missing, a NOT_FOUND_UNSIGNED_TYPE error type
        // named ULong is returned instead.
        return type == null ? (TypeRef) ErrorTypes.create(ErrorKind.NOT_FOUND_UNSIGNED_TYPE, "ULong") : (TypeRef) type;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(((Number) getValue()).longValue()).append(".toULong()").toString();
    }
}
