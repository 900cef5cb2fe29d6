/*
 * Handles a loaded InteractionsResult. It notifies PastTransactions through the callback's owner
 * and looks up the transaction matching the stored type. If one is found, it logs an event and
 * posts a TransactionOpener to the main thread.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class TransactionResultListener implements DeleteAccountResponse {
   private PastTransactions.ResultCallback holder;
   private String transactionType;

   @Override
   public final void accept(Object value) {
      PastTransactions.ResultCallback callback = this.holder;
      String type = this.transactionType;
      InteractionsResult result = (InteractionsResult)value;
      // Runs before the lookup, so the notification happens even when no record matches.
      PastTransactions.onTransactionsLoaded(callback.owner);
      TransactionRecord record = callback.findTransaction(result, type);
      if (record != null) {
         String referenceId = record.getPaydiantReferenceId();
         EventLogger.log("past_transactions");
         // Posting to the main looper makes the opener run on the UI thread, whichever thread
         // delivered the result.
         new Handler(Looper.getMainLooper()).post(new TransactionOpener(referenceId, record));
      }
   }

   public TransactionResultListener(PastTransactions.ResultCallback holder, String transactionType) {
      this.holder = holder;
      this.transactionType = transactionType;
   }
}
