package o;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public class ProductionSchedulerProvider implements BaseSchedulerProvider {
    /**
     * The single shared instance. The private constructor leaves getInstance as the only source.
     */
    private static final ProductionSchedulerProvider INSTANCE = new ProductionSchedulerProvider();

    public static ProductionSchedulerProvider getInstance() {
        return INSTANCE;
    }

    private ProductionSchedulerProvider() {
    }

    @Override // com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
    public final WorkScheduler observeScheduler() {
        // Looked up on every call, never cached here.
        return ObserveSchedulers.get();
    }

    @Override // com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
    public final WorkScheduler subscribeScheduler() {
        return SubscribeSchedulers.get();
    }
}
