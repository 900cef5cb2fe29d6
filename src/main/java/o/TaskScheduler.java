package o;

import io.reactivex.Scheduler;

/** An RxJava Scheduler under the name the feedback library's calls give it: it runs work on the scheduler it wraps. */
public class TaskScheduler extends Scheduler {
    private final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
