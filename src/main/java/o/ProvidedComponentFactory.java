/*
 * Supplies a new DefaultProvidedComponent on each get call. Holder keeps one shared factory,
 * created when Holder is first used.
 */
package o;

import java.util.Objects;

public final class ProvidedComponentFactory implements ProviderFactory<ProvidedComponent> {

    public static final class Holder {
        public static final ProvidedComponentFactory INSTANCE = new ProvidedComponentFactory();
    }

    @Override
    public final ProvidedComponent get() {
        DefaultProvidedComponent component = new DefaultProvidedComponent();
        // This cannot fail for a freshly built object.
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return (ProvidedComponent) component;
    }
}
