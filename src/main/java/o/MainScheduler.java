/*
 * Supplies one shared main thread scheduler, a wrapper around a Handler on the main Looper. The
 * class initializer builds it once through a Callable, letting an optional init hook replace it
 * and rejecting a null result. Each getScheduler call then passes that stored instance through a
 * second optional hook, so the hook can change per call while the stored scheduler stays the same.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Scheduler which executes actions on the Android main thread.
 */
public final class MainScheduler {

    private static final TaskScheduler SCHEDULER;
    static {
        Callable<TaskScheduler> callable = new Callable<TaskScheduler>() {
            @Override
            public TaskScheduler call() throws Exception {
                // The holder class delays creating the main Looper Handler until this Callable is
                // invoked.
                return MainHolder.MAIN;
            }
        };
        Objects.requireNonNull(callable, "scheduler == null");
        DeleteAccountResponse$UserResponse hook = SchedulerHooks.initMainThreadHandler;
        TaskScheduler scheduler;
        if (hook == null) {
            scheduler = SchedulerHooks.callScheduler(callable);
        } else {
            scheduler = (TaskScheduler) SchedulerHooks.apply(hook, callable);
            // An init hook that returns null fails class initialization here rather than on first
            // use.
            Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        }
        SCHEDULER = scheduler;
    }

    public static TaskScheduler getScheduler() {
        TaskScheduler scheduler = SCHEDULER;
        Objects.requireNonNull(scheduler, "scheduler == null");
        DeleteAccountResponse$UserResponse hook = SchedulerHooks.mainThreadHandler;
        if (hook == null) {
            return scheduler;
        }
        return (TaskScheduler) SchedulerHooks.apply(hook, scheduler);
    }

    static final class MainHolder {
        static final TaskScheduler MAIN = new UnlockingPumpResponse$CheckoutToken(new Handler(Looper.getMainLooper()));
    }
}
