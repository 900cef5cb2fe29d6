/*
 * Wraps a float as a Value. toString renders it as Kotlin source text. resolve builds a node for
 * the FLOAT value type by looking a builder up on the scope's factory.
 */
package o;

public final class FloatValue extends Value<Float> {
    @Override
    public final String toString() {
        // For 1.5f this yields "1.5.toFloat()", because Java's float text always keeps a decimal
        // point.
        return ((Number) getValue()).floatValue() + ".toFloat()";
    }

    @Override
    public final Output resolve(Scope scope) {
        AnalyticsDatabase_Impl.write(scope, "");
        Factory factory = scope.getFactory();
        ValueType floatType = ValueType.FLOAT;
        if (floatType == null) {
            Factory.$$$reportNull$$$0(53);
        }
        if (floatType == null) {
            Factory.$$$reportNull$$$0(16);
        }
        String name = floatType.typeName.identifier;
        if (name == null) {
            ClassNameHolder.$$$reportNull$$$0(1);
        }
        // The builder is fetched by the FLOAT type's identifier string, not by the type itself,
        // and is built at once before being returned as an Output.
        Node build = factory.get(name).build();
        if (build == null) {
            Factory.$$$reportNull$$$0(54);
        }
        if (build == null) {
            Factory.$$$reportNull$$$0(60);
        }
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(build, "");
        return (Output) build;
    }

    public FloatValue(float f) {
        super(Float.valueOf(f));
    }
}
