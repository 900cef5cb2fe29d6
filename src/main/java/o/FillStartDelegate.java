/*
 * Wraps a saved-state store. Registering, saving everything, checking whether a value can be
 * stored, and taking a restored value are all passed straight to the wrapped store, after null
 * checks on the key, provider and value arguments. The onFillStart callback given at construction
 * is exposed through a package-visible field.
 */
package o;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FillStartDelegate implements SavedStateStore {
    private final SavedStateStore delegate;
    final Function0<Unit> onFillStart;

    @Override
    public final SavedStateStore.Registration register(String key, Function0<? extends Object> provider) {
        NullChecks.checkParameter(key, "");
        NullChecks.checkParameter(provider, "");
        return this.delegate.register(key, provider);
    }

    @Override
    public final Map<String, List<Object>> saveAll() {
        // Returns whatever map the wrapped store produces, without adding entries of its own.
        return this.delegate.saveAll();
    }

    @Override
    public final boolean canStore(Object value) {
        NullChecks.checkParameter(value, "");
        return this.delegate.canStore(value);
    }

    @Override
    public final Object takeRestored(String key) {
        NullChecks.checkParameter(key, "");
        return this.delegate.takeRestored(key);
    }

    public FillStartDelegate(SavedStateStore delegate, Function0<Unit> onFillStart) {
        NullChecks.checkParameter(delegate, "");
        NullChecks.checkParameter(onFillStart, "");
        this.onFillStart = onFillStart;
        this.delegate = delegate;
    }
}
