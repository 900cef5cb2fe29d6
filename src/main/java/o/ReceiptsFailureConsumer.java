/*
 * Error consumer for the receipts request that publishes an ApiResult with both fields null and
 * clears the repository's loading flag.
 */
package o;

import io.reactivex.functions.Consumer;

public final class ReceiptsFailureConsumer implements Consumer {
    private ReceiptsRepository repository;

    public ReceiptsFailureConsumer(ReceiptsRepository receiptsRepository) {
        repository = receiptsRepository;
    }

    @Override
    public final void accept(Object obj) {
        ReceiptsRepository receiptsRepository = repository;
        obj = (Throwable)obj;
        // Subscribers receive this empty result in the same form as the HttpError case in
        // ReceiptsResultConsumer.
        receiptsRepository.receiptsSubject.onNext(new ApiResult(null, null));
        receiptsRepository.loading = false;
    }
}
