/*
 * Keeps one mutable value behind the load and store contract. Load returns the field, and store
 * replaces it only when allowStore agrees. Each of these calls first passes the target and an
 * empty string to AnalyticsDatabase_Impl.write.
 */
package o;

public abstract class AuthorizationHolder<V> implements AuthorizationCallback<Object, V> {

    public V value = null;

    public AuthorizationHolder(V value) {
        this.value = value;
    }

    @Override
    public final V load(Object thisRef, Target<?> property) {
        AnalyticsDatabase_Impl.write(property, "");
        return this.value;
    }

    @Override
    public final void store(Target<?> property, V value) {
        AnalyticsDatabase_Impl.write(property, "");
        // Subclasses can override allowStore to veto a store; a false result leaves the previous
        // value in place.
        if (!allowStore(property)) {
            return;
        }
        this.value = value;
        AnalyticsDatabase_Impl.write(property, "");
    }

    protected boolean allowStore(Target<?> property) {
        AnalyticsDatabase_Impl.write(property, "");
        return true;
    }
}
