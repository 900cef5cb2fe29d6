package o;

import android.content.Context;

/**
 * The per-context provider that {@link ProviderRegistry.Binding} shares: initialised with the context, then started
 * for a listener with the binding's parameters.
 */
public interface UpdateProvider {
    void init(Context context);

    void start(ProviderListener listener, ProviderParams params, boolean initialized, Object extra);
}
