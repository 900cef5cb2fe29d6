/*
 * Generic holder of one StoredValue, with a shared default instance built on StoredValue.DEFAULT
 * and cast to any value type.
 */
package o;

public final class Storage<V> {
    private static final Storage<Object> DEFAULT = new Storage<>(StoredValue.DEFAULT);
    public final StoredValue<V> value;

    public static <V> Storage<V> getDefault() {
        return (Storage<V>) DEFAULT;
    }

    Storage(StoredValue<V> value) {
        this.value = value;
    }
}
