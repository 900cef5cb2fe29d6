/*
 * A local value built from a factory, whose current value for a scope is whatever resolve returns
 * for that scope.
 */
package o;

public final class ResultHolder<T> extends LocalValue<T> {
    public ResultHolder(ValueFactory<T> factory) {
        super(factory);
        NullChecks.checkNotNull(factory, "");
    }

    @Override
    public final T current(ValueScope scope) {
        NullChecks.checkNotNull(scope, "");
        return this.resolve(scope);
    }
}
