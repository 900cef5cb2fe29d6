/*
 * Loads pages of receipts and reports each outcome through receiptsSubject. fetchReceipts sets
 * loading, subscribes the getReceipts Single on the io scheduler and hands it, with the ui
 * scheduler, to ReceiptsResultConsumer or ReceiptsFailureConsumer. ReceiptsResultConsumer maps the
 * items and passes them to ReceiptsSuccessConsumer, which publishes them, appends them to receipts
 * and clears loading. The failure paths publish an empty ApiResult and clear loading.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReceiptsRepository implements ReceiptsSource {
    public static ReceiptsRepository instance;
    public final List<TransactionItem> receipts;
    final BaseSchedulerProvider schedulerProvider;
    /**
     * A PublishSubject does not replay, so a subscriber sees only results published after it
     * subscribes.
     */
    public final PublishSubject<ApiResult<List<TransactionItem>>> receiptsSubject;
    final CompositeDisposable disposables;
    boolean loading;

    public ReceiptsRepository() {
        receiptsSubject = PublishSubject.create();
        schedulerProvider = SchedulerProviders.get();
        disposables = new CompositeDisposable();
        receipts = new ArrayList();
    }

    @Override
    public final void refresh() {
        // Clearing first makes the first page of 20 at offset 0 replace the list instead of being
        // appended to it.
        receipts.clear();
        fetchReceipts(20, 0);
    }

    /**
     * loading is not checked here, so a call made while a request is in flight starts another
     * request.
     */
    public final void fetchReceipts(int limit, int offset) {
        loading = true;
        CompositeDisposable compositeDisposable = disposables;
        PaymentApiCalls paymentApiCalls = PaymentApiCalls.INSTANCE;
        Single single = PaymentApiCalls.getReceipts(limit, offset);
        io.reactivex.Scheduler subscribeScheduler = schedulerProvider.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(single, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = schedulerProvider.ui();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        // The subscription is added to disposables, and the result and failure consumers share
        // this repository.
        compositeDisposable.add(RxJavaPlugins.onAssembly(new CIPAccessTokenInterceptor(subscribed, observeScheduler)).subscribe(new ReceiptsResultConsumer(this), new ReceiptsFailureConsumer(this)));
    }

    @Override
    public final io.reactivex.Observable<ApiResult<List<TransactionItem>>> receiptsUpdates() {
        return receiptsSubject;
    }

    @Override
    public final void clearReceipts() {
        // Empties the local list only. Nothing is published and no request is cancelled.
        receipts.clear();
    }

    @Override
    public final boolean isLoading() {
        return loading;
    }
}
