/*
 * Wraps one receipt item for a transaction summary. Each getter reads its value straight from the
 * wrapped item at call time, so the line always shows the item's current amount, category name,
 * description, count and other-transaction text.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.ReceiptItem;

/** One line of a transaction's summary (TransactionSummaryRenderer): a receipt's item. */
public final class MessageCenterActivity$$ExternalSyntheticLambda5 {
    private final ReceiptItem item;

    /**
     * The item is kept as given; a null item makes every getter throw.
     */
    public MessageCenterActivity$$ExternalSyntheticLambda5(ReceiptItem item) {
        this.item = item;
    }

    public double getAmount() {
        return item.getAmount();
    }

    public String getCategoryDisplayName() {
        return item.getCategoryDisplayName();
    }

    public String getDescription() {
        return item.getDescription();
    }

    public String getItemCount() {
        return item.getItemCount();
    }

    public String getOtherTransactionTypeDescription() {
        return item.getOtherTransactionTypeDescription();
    }
}
