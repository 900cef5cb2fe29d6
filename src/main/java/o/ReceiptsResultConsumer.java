/*
 * Handles a receipts response. A ReceiptsDetails result has its response list wrapped, with a new
 * isValidAnswer, in an Observable that runs on the io scheduler and delivers to
 * ReceiptsSuccessConsumer on the ui scheduler, and the subscription is added to the repository's
 * disposables. Errors from that stream go to ReceiptsErrorConsumer, and completion uses the empty
 * action. An HttpError publishes an ApiResult with both fields null and clears loading. Any other
 * Result type is ignored.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.Payload.ReceiptsDetails;
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError.HttpError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Objects;

public final class ReceiptsResultConsumer implements Consumer {
    private ReceiptsRepository repository;

    public ReceiptsResultConsumer(ReceiptsRepository receiptsRepository) {
        repository = receiptsRepository;
    }

    @Override
    public final void accept(Object obj) {
        ReceiptsRepository receiptsRepository = repository;
        Result result = (Result)obj;
        // The ReceiptsDetails check comes first, so only a result that is not ReceiptsDetails
        // reaches the HttpError check.
        if (result instanceof ReceiptsDetails) {
            List<ReceiptDetailsResponse> response = ((ReceiptsDetails)result).getResponse();
            isValidAnswer answer = new isValidAnswer();
            CompositeDisposable disposable = receiptsRepository.disposables;
            AnalyticsDatabase_Impl.write(response, "");
            io.reactivex.Observable observable = RxJavaPlugins.onAssembly(new MultiChoiceQuestion$Answer$Choice(response, answer));
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(observable, "");
            io.reactivex.Scheduler subscribeScheduler = receiptsRepository.schedulerProvider.io();
            Objects.requireNonNull(subscribeScheduler, "scheduler is null");
            io.reactivex.Observable subscribed = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observable, subscribeScheduler));
            io.reactivex.Scheduler observeScheduler = receiptsRepository.schedulerProvider.ui();
            // The default buffer size is validated as positive before it bounds the
            // ObservableObserveOn queue.
            int bufferSize = io.reactivex.Observable.bufferSize();
            Objects.requireNonNull(observeScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // delayError is false, so an error reaches ReceiptsErrorConsumer without waiting for
            // queued items.
            disposable.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribed, observeScheduler, false, bufferSize))
                    .subscribe(new ReceiptsSuccessConsumer(receiptsRepository), ReceiptsErrorConsumer.INSTANCE,
                    Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            return;
        }
        // This mirrors ReceiptsFailureConsumer, so subscribers get the same empty result for HTTP
        // errors and for request failures.
        if (result instanceof HttpError) {
            receiptsRepository.receiptsSubject.onNext(new ApiResult(null, null));
            receiptsRepository.loading = false;
            return;
        }
    }
}
