/*
 * Turns a receipt object into a sequence of calls on a transaction-details view, and reads a
 * feature flag for export and share. showTransaction builds TransactionDetails and PaymentSummary
 * from the same receipt. It then fills the view in order: the header, then either the summary and
 * program details or the purchase layout, then the line items, the promotions and the footer.
 * Purchases are told apart by comparing transactionType with "PURCHASE", and that choice changes
 * the header extra, the layout, the line items and the footer's payment-method fallback. Each view
 * call is skipped when getView returns null.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;

public class TransactionDetailsPresenter<T extends TransactionDetailsView> extends BasePresenterImpl<T> implements TransactionDetailsContract {
    private final String purchaseType = "PURCHASE";
    private final String promotionKey = "IS_PROMOTION";
    private final String loyaltyProgramName = "BP Plus";

    @Override
    public TransactionDetails showTransaction(Object obj) {
        String paymentMethod;
        // When details is null nothing is shown and null is returned; summary is used only for the
        // footer.
        TransactionDetails details = TransactionDetails.fromReceipt(obj);
        PaymentSummary summary = PaymentSummary.from(obj);
        if (details != null) {
            TransactionDetailsView headerView = (TransactionDetailsView) getView();
            if (headerView != null) {
                String headerTitle = details.getHeaderTitle();
                String headerSubtitle = details.headerSubtitle;
                String headerIconName = details.headerIconName;
                // Locale.ROOT keeps the lower-casing the same whatever the device language, and
                // the spaces are removed afterwards, so an icon name "Car Wash" becomes "carwash".
                String lowerCaseIconName = headerIconName.toLowerCase(Locale.ROOT);
                // The header extra is passed only for non-purchase transactions; purchases get
                // null.
                headerView.showHeader(headerTitle, headerSubtitle, StringsKt.replace(lowerCaseIconName, " ", "", false), !AnalyticsDatabase_Impl.areEqual((Object) details.transactionType, (Object) this.purchaseType) ? details.headerExtra : null);
            }
            if (!AnalyticsDatabase_Impl.areEqual((Object) details.transactionType, (Object) this.purchaseType)) {
                TransactionDetailsView summaryView = (TransactionDetailsView) getView();
                if (summaryView != null) {
                    String summaryTitle = details.summaryTitle;
                    String summarySubtitle = details.summarySubtitle;
                    String summaryDescription = details.summaryDescription;
                    summaryView.showSummary(summaryTitle, summarySubtitle, summaryDescription);
                }
                // Program details appear only for non-purchases whose programName equals "BP
                // Plus".
                if (AnalyticsDatabase_Impl.areEqual((Object) details.programName, (Object) this.loyaltyProgramName)) {
                    TransactionDetailsView programView = (TransactionDetailsView) getView();
                    if (programView != null) {
                        String programTitle = details.programTitle;
                        String programDescription = details.programDescription;
                        programView.showProgramDetails(programTitle, details.programDetail, programDescription, details.programExtra);
                    }
                }
            } else {
                TransactionDetailsView purchaseView = (TransactionDetailsView) getView();
                if (purchaseView != null) {
                    purchaseView.showPurchaseLayout();
                }
            }
            // For non-purchases this list stays empty, because only purchase line items are
            // scanned below.
            ArrayList promotions = new ArrayList();
            if (AnalyticsDatabase_Impl.areEqual((Object) details.transactionType, (Object) this.purchaseType)) {
                List<TransactionItem> list = details.lineItems;
                for (TransactionItem item : list) {
                    HashMap emptyMap = new HashMap();
                    Gson gson = new Gson();
                    String otherTransactionTypeDescription = item.getOtherTransactionTypeDescription();
                    Class<?> mapClass = emptyMap.getClass();
                    TypeToken<?> typeToken = TypeToken.get(mapClass);
                    Object parsed = null;
                    if (otherTransactionTypeDescription != null) {
                        // A null description leaves parsed as null, so the item is treated as a
                        // regular line item; malformed JSON makes Gson throw, which ends
                        // showTransaction with the view only partly filled.
                        parsed = gson.fromJson(new StringReader(otherTransactionTypeDescription), typeToken);
                    }
                    Map attributes = (Map) setSun.wrap(mapClass).cast(parsed);
                    // Promotions are listed separately after the regular line items.
                    if (attributes != null && attributes.containsKey(this.promotionKey)) {
                        promotions.add(item);
                    } else {
                        TransactionDetailsView itemView = (TransactionDetailsView) getView();
                        if (itemView != null) {
                            String categoryDisplayName = item.getCategoryDisplayName();
                            String description = item.getDescription();
                            // String.valueOf gives the double's Java text (12.5 becomes "12.5"),
                            // which is then passed to NumberFormatter.format with 2 and to
                            // CurrencyFormatter with the receipt's currency.
                            String amount = CurrencyFormatter.write(NumberFormatter.format(String.valueOf(item.getAmount()), 2), details.currency);
                            itemView.addLineItem(categoryDisplayName, description, amount, item.getItemCount());
                        }
                    }
                }
            }
            if (!promotions.isEmpty()) {
                Iterator it = promotions.iterator();
                while (it.hasNext()) {
                    TransactionItem promotion = (TransactionItem) it.next();
                    // A promotion whose amount is exactly 0.0 shows its category name with false;
                    // any other amount, including a negative one, shows the formatted amount with
                    // true.
                    if (promotion.getAmount() == 0.0d) {
                        TransactionDetailsView promotionView = (TransactionDetailsView) getView();
                        if (promotionView != null) {
                            promotionView.showPromotion(promotion.getCategoryDisplayName(), false);
                        }
                    } else {
                        String amount = CurrencyFormatter.write(NumberFormatter.format(String.valueOf(promotion.getAmount()), 2), details.currency);
                        TransactionDetailsView promotionView = (TransactionDetailsView) getView();
                        if (promotionView != null) {
                            promotionView.showPromotion(amount, true);
                        }
                    }
                }
            }
            TransactionDetailsView footerView = (TransactionDetailsView) getView();
            if (footerView != null) {
                String footerTitle = details.footerTitle;
                String footerSubtitle = details.footerSubtitle;
                // The payment method falls back to an empty string for non-purchases and to the
                // summary's payment method for purchases.
                if (!AnalyticsDatabase_Impl.areEqual((Object) details.transactionType, (Object) this.purchaseType)) {
                    paymentMethod = details.paymentMethod;
                    if (paymentMethod == null) {
                        paymentMethod = "";
                    }
                } else {
                    paymentMethod = details.paymentMethod;
                    if (paymentMethod == null) {
                        paymentMethod = summary.paymentMethod;
                    }
                }
                int status = StatusMapper.map(details.status);
                String totalAmount = summary.totalAmount;
                // A missing total is shown as "0", and the total is formatted with the summary's
                // currency, not the details currency used for the line items.
                String amountValue = totalAmount == null ? "0" : totalAmount;
                String formattedTotal = CurrencyFormatter.write(NumberFormatter.format(amountValue, 2), summary.currency);
                String footerReference = details.footerReference;
                footerView.showFooter(footerTitle, footerSubtitle, paymentMethod, status, formattedTotal, footerReference);
            }
        }
        return details;
    }

    @Override
    public final void loadExportAndShareFlag() {
        boolean exportAndShareEnabled = false;
        try {
            // The flag is evaluated with LDValue.of(false) as its default, and the booleanValue of
            // the returned LDValue is used.
            exportAndShareEnabled = ((LDValue) getTenant.flagReader()
                    .evaluate("enable-export-and-share-transaction-details", LDValue.of(false), true).value)
                    .booleanValue();
        } catch (LaunchDarklyException e) {
            // The option stays disabled when the flag cannot be read.
        }
        // Runs after the try block, so a LaunchDarklyException still leads to a
        // setExportAndShareEnabled(false) call.
        TransactionDetailsView view = (TransactionDetailsView) getView();
        if (view != null) {
            view.setExportAndShareEnabled(exportAndShareEnabled);
        }
    }
}
