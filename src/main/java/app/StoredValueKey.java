/*
 * A singleton key that resolves by looking itself up in the given store and casting the result to
 * StoredValue.
 */
package app;

public final class StoredValueKey implements ValueKey {
    public static final StoredValueKey INSTANCE = new StoredValueKey();

    private StoredValueKey() {
    }

    @Override // app.ValueKey
    public final Object resolve(ValueStore store) {
        return (StoredValue) store.get(INSTANCE);
    }
}
