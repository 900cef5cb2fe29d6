package o;

import java.util.concurrent.Executors;

import io.reactivex.schedulers.Schedulers;

/**
 * The app's Rx schedulers (io and main thread, ProductionSchedulerProvider), as the screens of this package name them;
 * write() is the view generators' own thread (ViewGeneratorManager), one at a time in the order work is given.
 */
public final class SchedulerProvider {
    private static final TaskScheduler GENERATORS = new TaskScheduler(Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "view-generators");
        thread.setDaemon(true);
        return thread;
    })));

    private SchedulerProvider() {
    }

    public static ProductionSchedulerProvider get() {
        return ProductionSchedulerProvider.get();
    }

    public static ProductionSchedulerProvider getInstance() {
        return ProductionSchedulerProvider.getInstance();
    }

    public static ProductionSchedulerProvider read() {
        return ProductionSchedulerProvider.getInstance();
    }

    public static TaskScheduler write() {
        return GENERATORS;
    }
}
