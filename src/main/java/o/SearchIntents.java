/*
 * Abstract use case that holds a CacheFactory; subclasses decide how a SynchronizationException is
 * handled and which error is reported.
 */
package o;

public abstract class SearchIntents extends BaseUseCase {
    private final CacheFactory cacheFactory;

    public abstract void handle(SynchronizationException synchronizationException);

    public abstract SDKNotInitializedException getError();

    /**
     * Hands the executor and client holder to the superclass first, then passes all three
     * arguments to checkNotNullParameter before storing the cache factory.
     */
    public SearchIntents(BraintreeClientHolder braintreeClientHolder, CacheFactory cacheFactory, UseCaseExecutor useCaseExecutor) {
        super(useCaseExecutor, braintreeClientHolder);
        AnalyticsDatabase_Impl.checkNotNullParameter(braintreeClientHolder, "");
        AnalyticsDatabase_Impl.checkNotNullParameter(cacheFactory, "");
        AnalyticsDatabase_Impl.checkNotNullParameter(useCaseExecutor, "");
        this.cacheFactory = cacheFactory;
    }
}
