/*
 * Builds a new CompositeComponentImpl from nine providers each time get is called. The Android
 * Context is not obtained through get; it is read straight from the contextModule field of an
 * ApplicationContextProvider. Four other providers are resolved at once, in field order.
 * writeProvider, providerF and providerG are passed on as LazyValue, so their values are resolved
 * only when first used.
 */
package app;

import android.content.Context;

import java.util.Objects;

public final class CompositeFactory implements DependencyProvider {
    private final DependencyProvider contextProvider;
    private final DependencyProvider providerB;
    private final DependencyProvider providerC;
    private final DependencyProvider writeProvider;
    private final DependencyProvider readProvider;
    private final DependencyProvider providerE;
    private final DependencyProvider providerF;
    private final DependencyProvider providerG;
    private final DependencyProvider providerH;

    public CompositeFactory(DependencyProvider contextProvider, DependencyProvider providerB, DependencyProvider providerC, DependencyProvider writeProvider, DependencyProvider readProvider, DependencyProvider providerE, DependencyProvider providerF, DependencyProvider providerG, DependencyProvider providerH) {
        this.contextProvider = contextProvider;
        this.providerB = providerB;
        this.providerC = providerC;
        this.writeProvider = writeProvider;
        this.readProvider = readProvider;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
    }

    @Override
    public final Object get() {
        // contextProvider must be an ApplicationContextProvider, or this cast throws
        // ClassCastException; its get method is never called here.
        Context context = ((ApplicationContextProvider) this.contextProvider).contextModule.context;
        // A null context stops construction here with this message, before any other provider
        // runs.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        Object valueB = this.providerB.get();
        Object valueC = this.providerC.get();
        // Providers that are not lazy already are wrapped so they are resolved on first use.
        DependencyProvider writeProvider = this.writeProvider;
        LazyValue writeLazy;
        if (writeProvider instanceof LazyValue) {
            writeLazy = (LazyValue) writeProvider;
        } else {
            Objects.requireNonNull(writeProvider);
            writeLazy = new ProviderLazy(writeProvider);
        }
        Object readValue = this.readProvider.get();
        Object valueE = this.providerE.get();
        DependencyProvider providerF = this.providerF;
        LazyValue lazyF;
        if (providerF instanceof LazyValue) {
            lazyF = (LazyValue) providerF;
        } else {
            Objects.requireNonNull(providerF);
            lazyF = new ProviderLazy(providerF);
        }
        DependencyProvider providerG = this.providerG;
        LazyValue lazyG;
        if (providerG instanceof LazyValue) {
            lazyG = (LazyValue) providerG;
        } else {
            Objects.requireNonNull(providerG);
            lazyG = new ProviderLazy(providerG);
        }
        Object valueH = this.providerH.get();
        // Each resolved value is cast to the parameter type the constructor expects; a mismatch
        // throws ClassCastException.
        return new CompositeComponentImpl(context, (CoreDependency) valueB, (FactoryDependency) valueC, writeLazy, (LoyaltyCardRemovalRequest) readValue, (LinkedCard) valueE, lazyF, lazyG, (CommonDependency) valueH);
    }
}
