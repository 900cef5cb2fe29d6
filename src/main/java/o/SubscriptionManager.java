/*
 * Holds a caller-owned CompositeDisposable, an EventReceiver, a scheduler provider and a name.
 * subscribeToEvents wires two streams into consumers that receive this manager: the app-wide event
 * subject from AppEvents and the payment-method maintenance toast observable from LDToastsCache.
 * Each stream is wrapped with a subscribe scheduler and an observe scheduler, and its subscription
 * handle is added to disposables, so disposing that composite cancels both. Each call to
 * subscribeToEvents adds a fresh pair of subscriptions.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import java.util.Objects;

public final class SubscriptionManager {
    final String name;
    public final EventReceiver randomValue;
    private final ProductionSchedulerProvider schedulers;
    boolean started;
    /**
     * Every subscription made here is added to this composite, so whoever disposes it ends both
     * streams.
     */
    public final CompositeDisposable disposables;

    public SubscriptionManager(CompositeDisposable compositeDisposable, EventReceiver receiver, ProductionSchedulerProvider schedulerProvider, String name) {
        NullChecks.checkParameter(compositeDisposable, "");
        NullChecks.checkParameter(receiver, "");
        NullChecks.checkParameter(schedulerProvider, "");
        NullChecks.checkParameter(name, "");
        this.disposables = compositeDisposable;
        this.randomValue = receiver;
        this.schedulers = schedulerProvider;
        this.name = name;
    }

    // Subscribes to the app event subject and to payment method maintenance toasts; both subscriptions are kept in disposables.
    public final void subscribeToEvents() {
        AppEvents appEvents = AppEvents.INSTANCE;
        // A PublishSubject does not replay, so events published before this subscription is made
        // are not delivered to it.
        PublishSubject subject = AppEvents.subject();
        WorkScheduler subscribeScheduler = SubscribeSchedulers.get();
        // Checking the scheduler before wrapping makes a missing scheduler fail here with
        // "scheduler is null" rather than later inside the stream.
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable observable = AssemblyHooks.assemble(new SubscribeOnObservable(subject, subscribeScheduler));
        WorkScheduler observeScheduler = ObserveSchedulers.get();
        // Observable.bufferSize() is RxJava's default buffer size, checked to be positive before
        // it is given to the observe operator.
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        ArgumentChecks.checkPositive(bufferSize, "bufferSize");
        // Items go to a SubjectEventConsumer holding this manager, and the error, completion and
        // subscribe callbacks come from DefaultCallbacks. Because the two streams are separate
        // subscriptions, an error ends only this one.
        CancelHandle handle = AssemblyHooks.assemble(new ObserveOnObservable(observable, observeScheduler, false, bufferSize))
                .subscribe(new SubjectEventConsumer(this), DefaultCallbacks.ON_ERROR,
                        DefaultCallbacks.ON_COMPLETE,
                        DefaultCallbacks.onSubscribe());
        NullChecks.checkExpression(handle, "");
        CompositeDisposable compositeDisposable = this.disposables;
        NullChecks.checkParameter(handle, "");
        NullChecks.checkParameter(compositeDisposable, "");
        // CompositeDisposable.add disposes the handle at once if the composite has already been
        // disposed, so a call after teardown leaves nothing running.
        compositeDisposable.add(handle);
        // The same wrapping, subscription and registration steps as above, applied to the
        // maintenance toast stream.
        Observable maintenanceToasts = LDToastsCache.INSTANCE.getPaymentMethodMaintenanceLDToast();
        WorkScheduler subscribeScheduler2 = SubscribeSchedulers.get();
        Objects.requireNonNull(subscribeScheduler2, "scheduler is null");
        Observable observable2 = AssemblyHooks.assemble(new SubscribeOnObservable(maintenanceToasts, subscribeScheduler2));
        WorkScheduler observeScheduler2 = ObserveSchedulers.get();
        int bufferSize2 = Observable.bufferSize();
        Objects.requireNonNull(observeScheduler2, "scheduler is null");
        ArgumentChecks.checkPositive(bufferSize2, "bufferSize");
        // Toast items go to a MaintenanceToastConsumer holding this manager.
        CancelHandle handle2 = AssemblyHooks.assemble(new ObserveOnObservable(observable2, observeScheduler2, false, bufferSize2))
                .subscribe(new MaintenanceToastConsumer(this), DefaultCallbacks.ON_ERROR,
                        DefaultCallbacks.ON_COMPLETE,
                        DefaultCallbacks.onSubscribe());
        NullChecks.checkExpression(handle2, "");
        CompositeDisposable compositeDisposable2 = this.disposables;
        NullChecks.checkParameter(handle2, "");
        NullChecks.checkParameter(compositeDisposable2, "");
        compositeDisposable2.add(handle2);
    }
}
