/*
 * Success consumer that publishes one batch of receipt items and adds it to the repository's
 * accumulated list.
 */
package o;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class ReceiptsSuccessConsumer implements Consumer {
    private ReceiptsRepository repository;

    public ReceiptsSuccessConsumer(ReceiptsRepository receiptsRepository) {
        repository = receiptsRepository;
    }

    @Override
    public final void accept(Object obj) {
        ReceiptsRepository receiptsRepository = repository;
        List list = (List)obj;
        // The published ApiResult holds only this batch. The receipts list keeps accumulating
        // pages until refresh or clearReceipts empties it.
        receiptsRepository.receiptsSubject.onNext(new ApiResult(list, null));
        receiptsRepository.receipts.addAll(list);
        // Clearing loading last lets the repository report idle only after the batch has been
        // published and stored.
        receiptsRepository.loading = false;
    }
}
