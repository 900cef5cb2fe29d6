package o;

import io.reactivex.Observable;

import java.util.List;

/**
 * The account's latest receipts as o/ReceiptsRepository.java serves them (the Scan & Go page's purchase look-up reads
 * them through AppComponents.transactionRepository): refresh asks again, receiptsUpdates brings each answer.
 */
public interface ReceiptsSource {
    void refresh();

    Observable<ApiResult<List<TransactionItem>>> receiptsUpdates();

    void clearReceipts();

    /** Whether a request is under way. */
    boolean isLoading();
}
