package o;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ReceiptsRepository implements MessageManagerFactoryProvider {
    public static ReceiptsRepository instance;
    public final List<MessageCenterActivity$$ExternalSyntheticLambda3> receipts;
    final BaseSchedulerProvider schedulerProvider;
    public final PublishSubject<getInteractions<List<MessageCenterActivity$$ExternalSyntheticLambda3>>> receiptsSubject;
    final CompositeDisposable disposables;
    boolean loading;

    public ReceiptsRepository() {
        receiptsSubject = PublishSubject.create();
        schedulerProvider = getAuthorEmail.read();
        disposables = new CompositeDisposable();
        receipts = new ArrayList();
    }

    @Override
    public final void refresh() {
        receipts.clear();
        fetchReceipts(20, 0);
    }

    public final void fetchReceipts(int limit, int offset) {
        loading = true;
        CompositeDisposable compositeDisposable = disposables;
        PaymentApiCalls paymentApiCalls = PaymentApiCalls.INSTANCE;
        Single single = PaymentApiCalls.getReceipts(limit, offset);
        getExtendedPaymentTenderData subscribeScheduler = schedulerProvider.subscribeScheduler();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Single subscribed = setRewardsList.wrapSingle(new refreshToken(single, subscribeScheduler));
        getExtendedPaymentTenderData observeScheduler = schedulerProvider.observeScheduler();
        Objects.requireNonNull(observeScheduler, "scheduler is null");
        compositeDisposable.IconCompatParcelizer(setRewardsList.wrapSingle(new CIPAccessTokenInterceptor(subscribed, observeScheduler)).subscribe(new ReceiptsResultConsumer(this), new ReceiptsFailureConsumer(this)));
    }

    @Override
    public final io.reactivex.Observable<getInteractions<List<MessageCenterActivity$$ExternalSyntheticLambda3>>> receiptsUpdates() {
        return receiptsSubject;
    }

    @Override
    public final void clearReceipts() {
        receipts.clear();
    }

    @Override
    public final boolean read() {
        return loading;
    }
}
