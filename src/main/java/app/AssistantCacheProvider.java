/*
 * Builds a new AssistantCache from seven providers on every call to get, with no caching between
 * calls. Five providers are resolved at once, in field order. contextProvider and providerD are
 * passed on as LazyValue, so their get runs only when the cache first reads them. Each resolved
 * value is cast to the type the constructor expects, so a provider returning another type fails
 * with ClassCastException here.
 */
package app;

import java.util.Objects;

public final class AssistantCacheProvider implements DependencyProvider {
    private final DependencyProvider componentProvider;
    private final DependencyProvider contextProvider;
    private final DependencyProvider coreProvider;
    private final DependencyProvider providerD;
    private final DependencyProvider providerE;
    private final DependencyProvider providerF;
    private final DependencyProvider providerG;

    /**
     * Stores the providers unchecked; a null one is found only when get runs.
     */
    public AssistantCacheProvider(DependencyProvider componentProvider, DependencyProvider contextProvider, DependencyProvider coreProvider, DependencyProvider providerD, DependencyProvider providerE, DependencyProvider providerF, DependencyProvider providerG) {
        this.componentProvider = componentProvider;
        this.contextProvider = contextProvider;
        this.coreProvider = coreProvider;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
    }

    @Override
    public final Object get() {
        Object component = this.componentProvider.get();
        // Providers that are not lazy already are wrapped so they are resolved on first use.
        DependencyProvider contextProvider = this.contextProvider;
        LazyValue contextLazy;
        if (contextProvider instanceof LazyValue) {
            contextLazy = (LazyValue) contextProvider;
        } else {
            // A null provider fails instanceof and lands here, so it throws NullPointerException
            // now instead of when the lazy value is first read.
            Objects.requireNonNull(contextProvider);
            contextLazy = new ProviderLazy(contextProvider);
        }
        Object core = this.coreProvider.get();
        DependencyProvider providerD = this.providerD;
        LazyValue lazyD;
        if (providerD instanceof LazyValue) {
            lazyD = (LazyValue) providerD;
        } else {
            Objects.requireNonNull(providerD);
            lazyD = new ProviderLazy(providerD);
        }
        // The eager providers are read in this order, so any side effects of their get calls
        // happen in the same sequence each time.
        Object valueE = this.providerE.get();
        StateDependency state = (StateDependency) this.providerF.get();
        Object valueG = this.providerG.get();
        return new AssistantCache((CompositeComponent) component, contextLazy, (CoreDependency) core, lazyD, (LoyaltyCardRemovalRequest) valueE, state, (CommonDependency) valueG);
    }
}
