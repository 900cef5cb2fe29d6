/*
 * A resolver that is never fixed and resolves to the context's getValue(). The name takes no part.
 */
package o;

public final class NamedValue implements ValueResolver {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final int resolve(ValueContext context) {
        return context.getValue();
    }
}
