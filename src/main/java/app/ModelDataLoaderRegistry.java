/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders from the entries that match a requested pair of types. Building runs under
 * the instance lock. Each entry is marked as in use while its factory runs, because a factory may
 * call back into this registry, as the resource id factories do to get a Uri loader. A marked
 * entry is skipped instead of being built again. Several matches become a composite loader, a
 * single match is returned as it is, and a result where every match was skipped yields the empty
 * loader.
 */
package app;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ModelDataLoaderRegistry {
    private static final Factory DEFAULT_FACTORY = new Factory();
    private static final ModelDataLoader<Object, Object> EMPTY_LOADER = new EmptyLoader();
    public final List<Entry<?, ?>> entries = new ArrayList();
    // Entries whose factories are being built right now; skipped to avoid recursion.
    private final Set<Entry<?, ?>> alreadyUsed = new HashSet();
    private final ObjectPools.Pool<List<Throwable>> throwableListPool;
    private final Factory factory;

    static final class Factory {
        Factory() {
        }
    }

    /**
     * Matching uses isAssignableFrom on both classes, so a request for (Integer, InputStream)
     * matches an entry for (Integer, InputStream) and also one for (Object, InputStream). The lock
     * is reentrant, so nested calls from factories on the same thread proceed.
     */
    public final <Model, Data> ModelDataLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        synchronized (this) {
            try {
                List<ModelDataLoader> arrayList = new ArrayList<>();
                boolean skipped = false;
                for (Entry entry : this.entries) {
                    if (this.alreadyUsed.contains(entry)) {
                        // This entry is already being built further up the call chain, so it is
                        // skipped, and the skip is recorded so that the method can return the
                        // empty loader instead of throwing.
                        skipped = true;
                    } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                        // The entry is marked before its factory runs, so a nested build skips it.
                        // It is unmarked afterwards so that later builds can use it again.
                        this.alreadyUsed.add(entry);
                        ModelDataLoader loader = entry.factory.build(this);
                        Objects.requireNonNull(loader, "Argument must not be null");
                        arrayList.add(loader);
                        this.alreadyUsed.remove(entry);
                    }
                }
                // E.g. two matching entries give a CompositeLoader over both loaders in entry
                // order, and one matching entry gives that loader alone.
                if (arrayList.size() > 1) {
                    return new CompositeLoader(arrayList, this.throwableListPool);
                } else if (arrayList.size() == 1) {
                    return (ModelDataLoader) arrayList.get(0);
                } else if (skipped) {
                    return (ModelDataLoader<Model, Data>) EMPTY_LOADER;
                } else {
                    // This is reached only when nothing matched and nothing was skipped.
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
            } catch (Throwable t) {
                // On any failure the whole in-use set is cleared, so a throwing factory cannot
                // leave entries skipped for good. This also drops the marks held by outer builds
                // on the same call chain.
                this.alreadyUsed.clear();
                throw t;
            }
        }
    }

    /**
     * Returns the distinct data classes of entries whose model class accepts cls, in entry order.
     * It builds nothing and ignores which entries are in use.
     */
    final List<Class<?>> getDataClasses(Class<?> cls) {
        List<Class<?>> list;
        synchronized (this) {
            list = new ArrayList<>();
            for (Entry entry : this.entries) {
                if (!list.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(cls)) {
                    list.add(entry.dataClass);
                }
            }
        }
        return list;
    }

    /**
     * Builds one loader for each entry not in use whose model class accepts cls, whatever its data
     * class. Unlike build, it returns an empty list instead of throwing when nothing matches.
     */
    final <Model> List<ModelDataLoader<Model, ?>> buildAll(Class<Model> cls) {
        List<ModelDataLoader<Model, ?>> list;
        synchronized (this) {
            try {
                list = new ArrayList<>();
                for (Entry entry : this.entries) {
                    if (!this.alreadyUsed.contains(entry) && entry.modelClass.isAssignableFrom(cls)) {
                        this.alreadyUsed.add(entry);
                        ModelDataLoader loader = entry.factory.build(this);
                        Objects.requireNonNull(loader, "Argument must not be null");
                        list.add(loader);
                        this.alreadyUsed.remove(entry);
                    }
                }
            } catch (Throwable t) {
                this.alreadyUsed.clear();
                throw t;
            }
        }
        return list;
    }

    public static final class Entry<Model, Data> {
        final ModelDataLoaderFactory<? extends Model, ? extends Data> factory;
        final Class<Model> modelClass;
        final Class<Data> dataClass;

        public Entry(Class<Model> modelClass, Class<Data> dataClass, ModelDataLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    public ModelDataLoaderRegistry(ObjectPools.Pool<List<Throwable>> pool) {
        this(pool, DEFAULT_FACTORY);
    }

    /**
     * This loader is returned when every match was skipped. It claims no model and builds no load.
     */
    static final class EmptyLoader implements ModelDataLoader<Object, Object> {
        @Override // app.ModelDataLoader
        public final boolean handles(Object obj) {
            return false;
        }

        @Override // app.ModelDataLoader
        public final ModelDataLoader.LoadResult<Object> buildLoad(Object obj, int i, int j, LoadOptions options) {
            return null;
        }

        EmptyLoader() {
        }
    }

    private ModelDataLoaderRegistry(ObjectPools.Pool<List<Throwable>> pool, Factory factory) {
        this.throwableListPool = pool;
        this.factory = factory;
    }
}
