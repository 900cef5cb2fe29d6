/*
 * Overwrites the stored purchased car wash list with the given list when call() runs. It saves the
 * list under pref_purchased_car_washes through PrefsHelper.saveObject and returns a completed
 * Completable. Unlike the append task, it neither reads nor de-duplicates existing entries.
 */
package o;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.Callable;

public final class MessagePollingSchedulerKt implements Callable<Object> {
    private List $purchases;
    private CarWashRepository pollingScheduler;

    @Override
    public final Object call() {
        CarWashRepository repository = this.pollingScheduler;
        List purchases = this.$purchases;
        PrefsHelper.saveObject(repository.context, "pref_purchased_car_washes", purchases);
        return Completable.complete();
    }

    public MessagePollingSchedulerKt(CarWashRepository repository, List purchases) {
        this.pollingScheduler = repository;
        this.$purchases = purchases;
    }
}
