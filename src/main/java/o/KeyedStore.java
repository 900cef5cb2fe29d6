/*
 * Defines a store of typed keys, each mapped to a value and a strategy, plus a static merge that
 * combines two stores into an immutable bundle.
 */
package o;

import java.util.Set;

public interface KeyedStore {
    /**
     * Starts from a copy of the second store, or an empty bundle if it is null, then inserts every
     * key of the first with its strategy and value, so for a shared key the first store's entry is
     * inserted last. Two nulls return the empty bundle.
     */
    public static KeyedStore merge(KeyedStore keyedStore, KeyedStore keyedStore2) {
        if (keyedStore == null && keyedStore2 == null) {
            return StoreBundle.empty();
        }
        MutableStoreBundle bundle = keyedStore2 != null ? MutableStoreBundle.from(keyedStore2) : MutableStoreBundle.create();
        if (keyedStore != null) {
            for (Key key : keyedStore.keys()) {
                bundle.insert(key, keyedStore.getStrategy(key), keyedStore.getValue(key));
            }
        }
        return StoreBundle.from(bundle);
    }

    public interface Filter {
        boolean accept(Key<?> key);
    }

    Set<Key<?>> keys();

    /**
     * The constructor is package-private, so Key can only be subclassed inside package o.
     */
    abstract class Key<T> {
        Key() {}

        public abstract Object defaultValue();

        public abstract String name();

        public abstract Class<T> type();
    }

    public enum Strategy {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL;

        /**
         * Holds the three constants in declaration order.
         */
        private static final Strategy[] ALL_VALUES = {ALWAYS_OVERRIDE, REQUIRED, OPTIONAL};
    }

    boolean containsKey(Key<?> key);

    <ValueT> ValueT getValue(Key<ValueT> key);

    Strategy getStrategy(Key<?> key);

    Set<Strategy> getStrategies(Key<?> key);

    <ValueT> ValueT put(Key<ValueT> key, ValueT valueT);

    <ValueT> ValueT put(Key<ValueT> key, Strategy strategy);

    void visit(String str, Filter filter);
}
