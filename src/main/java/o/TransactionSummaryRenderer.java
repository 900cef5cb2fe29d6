/*
 * Builds a vertical list of label and value rows summarising a transaction receipt, only for
 * messages labelled TRANSACTION_SUMMARY. render parses the data into TransactionDetails, then
 * fills one LinearLayout in a fixed order: header, item, subtotal, promotion and total rows, then
 * the payment row, then card and extra rows. Every row comes from createRow, which inflates the
 * shared row layout and sets title, value and an optional icon. The finished layout is wrapped
 * with the TRANSACTION_SUMMARY_CORE priority.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel;
import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionSummaryRenderer implements PriorityViewRenderer {
   protected String defaultValue= "0";
   private String flag ="TRUE";
   private final String promotionKey = "IS_PROMOTION";

   @Override
   public MessageCenterActivity$$ExternalSyntheticLambda10 render(addObservers$lambda_4 message, Object data, Fragment ctx) {
      // Any other label, or data that fromReceipt cannot turn into details, yields null, which
      // ViewRenderCallable turns into a failed render.
      if(message.getGenerationLabel().equals(GeneratorLabel.TRANSACTION_SUMMARY)) {
         TransactionDetails transactionDetails = TransactionDetails.fromReceipt(data);
         if (transactionDetails == null) {
            return null;
         }
         // inflate and set text here
         LinearLayout returnView = new LinearLayout(ctx.getContext());
         returnView.setOrientation(LinearLayout.VERTICAL);

         // The three helpers append to the same layout, so their call order is the display order.
         LayoutInflater inflater = LayoutInflater.from(ctx.getContext());
         addTransactionRows(returnView, inflater, ctx, transactionDetails);
         addBalanceRow(ctx, transactionDetails, returnView, inflater);
         addPlusRows(ctx, transactionDetails, returnView, inflater);

         MessageCenterActivity$$ExternalSyntheticLambda10 view = new MessageCenterActivity$$ExternalSyntheticLambda10(ViewPriority.TRANSACTION_SUMMARY_CORE, returnView);

         return view;
      }

      return null;
   }

   static void addPlusRows(Fragment ctx, TransactionDetails transactionDetails, LinearLayout layout, LayoutInflater inflater) {
      // Card rows appear only for this exact payment method string, while the extra rows below are
      // checked for every method. These detail fields are read without null checks, so they must
      // be non-null; an empty string just skips its row.
      if (transactionDetails.paymentMethod.contentEquals("BP Plus")) {
         if (!transactionDetails.firstPlusDetail.isEmpty()) {
            View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_plus_first), transactionDetails.firstPlusDetail, null);
            layout.addView(row);
         }
         if (!transactionDetails.secondPlusDetail.isEmpty()) {
            View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_plus_second), transactionDetails.secondPlusDetail, null);
            layout.addView(row);
         }
         if (!transactionDetails.thirdPlusDetail.isEmpty()) {
            View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_plus_third), transactionDetails.thirdPlusDetail, null);
            layout.addView(row);
         }
         if (!transactionDetails.fourthPlusDetail.isEmpty()) {
            View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_plus_fourth), transactionDetails.fourthPlusDetail, null);
            layout.addView(row);
         }
      }

      if (!transactionDetails.firstExtraDetail.isEmpty()) {
         View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_extra_first), transactionDetails.firstExtraDetail, null);
         layout.addView(row);
      }
      if (!transactionDetails.secondExtraDetail.isEmpty()) {
         View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_extra_second), transactionDetails.secondExtraDetail, null);
         layout.addView(row);
      }
   }

   static void addBalanceRow(Fragment ctx, TransactionDetails transactionDetails, LinearLayout returnView, LayoutInflater inflater) {
      // Unlike the other details, paymentDetail may be null; null or empty skips the row, and the
      // icon follows the payment type.
      if (transactionDetails.paymentDetail != null && !transactionDetails.paymentDetail.isEmpty()) {
         View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_payment), transactionDetails.paymentDetail, PaymentMethods.iconFor(transactionDetails.paymentType));
         returnView.addView(row);
      }
   }

   static void addTransactionRows(LinearLayout returnView, LayoutInflater inflater, Fragment ctx, TransactionDetails transactionDetails) {
      // Buyer, site and reference rows come first for every transaction type.
      View buyerRow = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_buyer), transactionDetails.getBuyer(), null);
      returnView.addView(buyerRow);

      View siteRow = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_site), transactionDetails.site, null);
      returnView.addView(siteRow);

      View refRow = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_reference), transactionDetails.reference, null);
      returnView.addView(refRow);

      View lineView;

      List<MessageCenterActivity$$ExternalSyntheticLambda5> promoItems = new ArrayList<MessageCenterActivity$$ExternalSyntheticLambda5>();

      // transactionType must be non-null; any type other than PURCHASE gets payment and card rows
      // instead of an itemised list.
      if (!transactionDetails.transactionType.equals("PURCHASE")) {
         View payAmountRow = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_pay_amount), transactionDetails.payAmount, null);
         returnView.addView(payAmountRow);
         View card = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_card), transactionDetails.card, null);
         returnView.addView(card);
         View purchaseDate = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_purchase_date), transactionDetails.purchaseDate, null);
         returnView.addView(purchaseDate);
         View cardNumber = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_card_number), ctx.getString(R.string.transaction_summary_card_number_value, transactionDetails.cardNumber), null);
         returnView.addView(cardNumber);
      } else {
         siteRow = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_site), transactionDetails.site, null);
         returnView.addView(siteRow);
         String titleText = ctx.getString(R.string.transaction_summary_items);
         lineView = inflater.inflate(R.layout.transaction_summary_items_title, null);
         ((TextView) lineView.findViewById(R.id.item_title)).setText(titleText);
         returnView.addView(lineView);
         // Item rows sit between the title and end layouts; promotion items are held back for the
         // rows after subtotal.
         for (MessageCenterActivity$$ExternalSyntheticLambda5 item : transactionDetails.items) {
            String otherDescription = item.getOtherTransactionTypeDescription();
            Gson gson = new Gson();
            Class mapClass = new HashMap<>().getClass();
            TypeToken token = TypeToken.get(mapClass);
            // The description is read as a JSON object into a HashMap; a null description means a
            // regular item, and a parse failure is not caught here.
            Object parsed = otherDescription == null ? null
                  : gson.fromJson(new StringReader(otherDescription), token);

            // Items flagged as promotions are listed separately further down
            if (parsed != null && ((Map) BoxedTypes.wrap(mapClass).cast(parsed)).containsKey("IS_PROMOTION")) {
               promoItems.add(item);
               continue;
            }

            // Price is the item amount as a string, passed through AmountRounding.format with 2
            // and then CurrencyFormatter.write with the transaction's currency code.
            String quantityText = ctx.getString(R.string.transaction_summary_quantity, item.getItemCount());
            String name = item.getCategoryDisplayName();
            String description = item.getDescription();
            String price = CurrencyFormatter.write(AmountRounding.format(String.valueOf(item.getAmount()), 2), transactionDetails.currencyCode);

            lineView = inflater.inflate(R.layout.transaction_summary_item, null);

            ((TextView) lineView.findViewById(R.id.item_name)).setText(name);
            ((TextView) lineView.findViewById(R.id.item_modifiers)).setText(description);
            ((TextView) lineView.findViewById(R.id.item_amount)).setText(price);
            ((TextView) lineView.findViewById(R.id.item_quantity)).setText(quantityText);

            returnView.addView(lineView);
         }
         View lineView2 = inflater.inflate(R.layout.transaction_summary_items_end, null);
         returnView.addView(lineView2);

      }

      returnView.addView(TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_subtotal), transactionDetails.subtotal, null));

      // Promotions come after subtotal and before total. Example: a promotion with amount 0 shows
      // its category display name; a non-zero amount shows the formatted amount inside the
      // promotion value string.
      if (promoItems.size() != 0) {
         for (MessageCenterActivity$$ExternalSyntheticLambda5 promoItem : promoItems) {
            String formattedString = ctx.getString(R.string.transaction_summary_promotion_value,
                  CurrencyFormatter.write(AmountRounding.format(String.valueOf(promoItem.getAmount()), 2), transactionDetails.currencyCode));
            String promoDetailText = promoItem.getAmount() == 0 ? promoItem.getCategoryDisplayName() : formattedString;

            View promoCode = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_promotion), promoDetailText, null);
            returnView.addView(promoCode);
         }
      }

      View totalRow = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_total), transactionDetails.total, null);
      returnView.addView(totalRow);
   }

   /**
    * Adds the points and cash rows, only when both a points amount and a cash amount are present.
    *
    * @param layout
    * @param inflater
    * @param ctx
    * @param payment
    */

   void addPayWithPointsRows(LinearLayout layout, LayoutInflater inflater, Fragment ctx, PointsPayment payment) {
      // A value counts as missing when null, empty or exactly "0"; the test is on the string, so
      // "0.00" still counts as present.
      if (payment != null) {
         String points = payment.points;
         String cash = payment.getCash();

         boolean pointsAvailable = false;
         boolean cashAvailable = false;

         if (points != null && !points.equals("") && !points.equals("0")) {
            pointsAvailable = true;
         }
         if (cash != null && !cash.equals("") && !cash.equals("0")) {
            cashAvailable = true;
         }

         if (cashAvailable && pointsAvailable) {
            String currencyCode = payment.currencyCode;
            // The first row joins points and formatted cash as "points / cash" with the
            // pay-with-points icon; the second shows pointsValue in the same currency, using "0"
            // when it is null.
            View row = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_pay_with_points), String.valueOf(payment.points) + " / " +
                  CurrencyFormatter.write(AmountRounding.format(String.valueOf(payment.getCash()), 2), currencyCode), Integer.valueOf(R.drawable.ic_pay_with_point));
                  layout.addView(row);

            String currencyPoints = payment.pointsValue != null ? payment.pointsValue : "0";

            View rowSecond = TransactionSummaryRenderer.createRow(inflater, ctx.getString(R.string.transaction_summary_pay_with_points_value),
                  CurrencyFormatter.write(AmountRounding.format(currencyPoints, 2), currencyCode), null);
                  layout.addView(rowSecond);
         }
      }
   }

   protected static View createRow(LayoutInflater inflater, String title, String detail, Integer icon) {
      // Inflated with no parent, so the caller must add the returned row to a layout.
      View row = inflater.inflate(R.layout.transaction_summary_row, null);
      TextView titleView = row.findViewById(R.id.row_title);
      titleView.setText(title);
      TextView detailView = row.findViewById(R.id.row_body);
      detailView.setText(detail);

      // Both null and -1 mean no icon; then the icon view keeps the visibility set in the row
      // layout.
      if (icon != null && icon != -1) {
         ImageView iconView = row.findViewById(R.id.row_icon);
         iconView.setImageResource(icon);
         iconView.setVisibility(View.VISIBLE);
      }
      return row;
   }
}
