package o;

import io.reactivex.Scheduler;

/** An RxJava 2 scheduler under the name the pump-unlock presenter holds it by (it hands on to the scheduler it wraps). */
public final class RxScheduler extends Scheduler {
    private final Scheduler scheduler;

    public RxScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
