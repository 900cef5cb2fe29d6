package o;

/** A scheduler of the feedback section's calls (an RxJava Scheduler it wraps). */
public class getExtendedPaymentTenderData extends TaskScheduler {
    public getExtendedPaymentTenderData(io.reactivex.Scheduler scheduler) {
        super(scheduler);
    }
}
