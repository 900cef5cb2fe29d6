/*
 * Handles loaded consents by saving them to the repository and then pushing a consents update,
 * which runs on the I/O scheduler and is observed on the UI scheduler. Completion goes to
 * ConsentsSavedAction and errors go to DispatcherAnalyticsRequestContentIdentity, and both act on
 * the shared presenter.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

public final class DataMarshaller implements Consumer {
    private DatabaseService presenter;

    public DataMarshaller(DatabaseService databaseService) {
        this.presenter = databaseService;
    }

    @Override
    public final void accept(Object obj) {
        DatabaseService databaseService = this.presenter;
        // Any other item type throws ClassCastException here, before anything is saved.
        BPmeUserConsents consents = (BPmeUserConsents) obj;
        databaseService.repository.saveConsents(consents);
        CompositeDisposable subscription = databaseService.getSubscription();
        Completable completable = databaseService.repository.consentsUpdate(databaseService.context)
                .execute(databaseService.context);
        TaskScheduler ioScheduler = new TaskScheduler(databaseService.schedulerProvider.io());
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Completable subscribed = RxJavaPlugins.onAssembly(new CompletableSubscribeOn(completable, ioScheduler));
        TaskScheduler uiScheduler = new TaskScheduler(databaseService.schedulerProvider.ui());
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        // The subscription joins the presenter's CompositeDisposable, so disposing that composite
        // also cancels this update.
        subscription.add(RxJavaPlugins.onAssembly(new CompletableObserveOn(subscribed, uiScheduler))
                .subscribe(new ConsentsSavedAction(databaseService),
                        new DispatcherAnalyticsRequestContentIdentity(databaseService)));
    }
}
