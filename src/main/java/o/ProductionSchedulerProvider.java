/*
 * A single shared BaseSchedulerProvider that supplies RxJava schedulers. ui() gives the Android
 * main-thread scheduler and io() gives the RxJava I/O pool. The constructor is private, so get()
 * and getInstance() both return the one static instance.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductionSchedulerProvider implements BaseSchedulerProvider {
    /**
     * Created when the class initialises, so either accessor can be called from any thread without
     * extra locking.
     */
    private static final ProductionSchedulerProvider INSTANCE = new ProductionSchedulerProvider();

    /** The same shared provider, as the history names it. */
    public static ProductionSchedulerProvider get() {
        return INSTANCE;
    }

    public static ProductionSchedulerProvider getInstance() {
        return INSTANCE;
    }

    private ProductionSchedulerProvider() {
    }

    @Override // com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
    public final Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override // com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
    public final Scheduler io() {
        return Schedulers.io();
    }
}
