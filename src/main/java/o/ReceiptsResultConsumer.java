package o;

import com.bp.mobile.bpme.mbasslibrary.model.Payload.ReceiptsDetails;
import com.bp.mobile.bpme.mbasslibrary.model.ReceiptDetailsResponse;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError.HttpError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

public final class ReceiptsResultConsumer implements DeleteAccountResponse {
    private ReceiptsRepository repository;

    public ReceiptsResultConsumer(ReceiptsRepository receiptsRepository) {
        repository = receiptsRepository;
    }

    @Override
    public final void accept(Object obj) {
        ReceiptsRepository receiptsRepository = repository;
        Result result = (Result)obj;
        if (result instanceof ReceiptsDetails) {
            List<ReceiptDetailsResponse> response = ((ReceiptsDetails)result).getResponse();
            isValidAnswer answer = new isValidAnswer();
            CompositeDisposable disposable = receiptsRepository.disposables;
            AnalyticsDatabase_Impl.write(response, "");
            io.reactivex.Observable observable = io.reactivex.Observable.read(new MultiChoiceQuestion$Answer$Choice(response, answer));
            AnalyticsDatabase_Impl.checkNotNullValue(observable, "");
            getExtendedPaymentTenderData subscribeScheduler = receiptsRepository.schedulerProvider.subscribeScheduler();
            Objects.requireNonNull(subscribeScheduler, "scheduler is null");
            io.reactivex.Observable subscribed = setRewardsList.write(new CodeRegisterRequest(observable, subscribeScheduler));
            getExtendedPaymentTenderData observeScheduler = receiptsRepository.schedulerProvider.observeScheduler();
            int bufferSize = io.reactivex.Observable.bufferSize();
            Objects.requireNonNull(observeScheduler, "scheduler is null");
            getCardinalToken.checkPositive(bufferSize, "bufferSize");
            disposable.IconCompatParcelizer(setRewardsList.write(new UpdateEmailOrMobileNumberDataSealed(subscribed, observeScheduler, false, bufferSize))
                    .subscribe(new ReceiptsSuccessConsumer(receiptsRepository), ReceiptsErrorConsumer.INSTANCE,
                    cardinalValidation.completeAction, cardinalValidation.subscribeConsumer()));
            return;
        }
        if (result instanceof HttpError) {
            receiptsRepository.receiptsSubject.RemoteActionCompatParcelizer(new getInteractions(null));
            receiptsRepository.loading = false;
            return;
        }
    }
}
