/*
 * Performs one load step for an EntryPresenter. When shouldSubscribe is set, it builds a chain
 * over the repository's load of the presenter's request and hands it to the presenter's
 * CompositeDisposable; otherwise it only updates the view.
 */
package o;

import io.reactivex.disposables.CompositeDisposable;

public final class SubscribeRunnable implements TaskAction {

    private EntryPresenter entry;
    private boolean shouldSubscribe;

    public SubscribeRunnable(EntryPresenter entry, boolean shouldSubscribe) {
        this.entry = entry;
        this.shouldSubscribe = shouldSubscribe;
    }

    @Override
    public void run() {
        EntryPresenter entry = this.entry;
        if (shouldSubscribe) {
            CompositeDisposable subscription = entry.getSubscription();
            io.reactivex.Observable source = entry.repository.load(entry.request);
            TaskScheduler subscribeScheduler = entry.schedulers.subscribeScheduler();
            java.util.Objects.requireNonNull(subscribeScheduler, "scheduler is null");
            // Each wrapper passes through RxHooks.onAssembly. The null checks make a missing
            // scheduler fail here with "scheduler is null" rather than later.
            io.reactivex.Observable subscribed = RxHooks.onAssembly(new SubscribeOnObservable(source, subscribeScheduler));
            TaskScheduler observeScheduler = entry.schedulers.observeScheduler();
            int bufferSize = io.reactivex.Observable.bufferSize();
            java.util.Objects.requireNonNull(observeScheduler, "scheduler is null");
            ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
            // ObserveOnObservable gets false and the buffer size that verifyPositive checked. The
            // result and error consumers each receive the presenter, so outcomes are reported back
            // to it.
            subscription.IconCompatParcelizer(
                RxHooks.onAssembly(new ObserveOnObservable(
                    subscribed,
                    observeScheduler,
                    false, bufferSize)).RemoteActionCompatParcelizer(
                    new EntryResultConsumer(entry),
                    new EntryErrorConsumer(entry),
                    DefaultCallbacks.COMPLETE_ACTION,
                    DefaultCallbacks.subscribeConsumer()));
        } else {
            // A skipped load never touches the repository. The view gets hideProgress before
            // onLoadSkipped.
            entry.view
                .hideProgress();
            entry.view
                .onLoadSkipped();
        }
    }
}
