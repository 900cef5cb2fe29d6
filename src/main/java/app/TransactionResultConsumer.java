/*
 * Handles a transactions result by first refreshing history for the handler's owner. It then looks
 * up the transaction matching the key stored at construction. If one is found, it tracks a
 * past-transactions event and posts a task to the main looper that opens the transaction with its
 * reference id. If none is found, only the refresh happens.
 */
package app;

import android.os.Handler;
import android.os.Looper;

public final class TransactionResultConsumer implements ResultConsumer {
    private TransactionHistory.ResultHandler receiver;
    private String key;

    public TransactionResultConsumer(TransactionHistory.ResultHandler listManager, String name) {
        receiver = listManager;
        key = name;
    }

    @Override
    public final void accept(Object obj) {
        TransactionHistory.ResultHandler handler = receiver;
        String str = key;
        TransactionsResult result = (TransactionsResult) obj;
        TransactionHistory.refresh(handler.this$0);
        LicenseData transaction = handler.findTransaction(result, str);
        if (transaction != null) {
            String paydiantReferenceId = transaction.getPaydiantReferenceId();
            EventTracker.track("past_transactions");
            // The follow-up work has to run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new OpenTransactionTask(paydiantReferenceId, transaction));
        }
    }
}
