/*
 * Implements SharedPrefConstants by taking the dismiss action, currency and amount from
 * ViewHolderFactory and formatting amounts with HALF_UP rounding. When ViewHolderFactory has no
 * dismiss action, one is created from the stored context by the actionFactory of an updateProfile
 * instance that is created on first need and kept in updateProfile.instance.
 */
package o;

import android.content.Context;

import java.math.RoundingMode;

public class decodeBoolean implements SharedPrefConstants {
   private Context context;

   public decodeBoolean(Context context) {
      AnalyticsDatabase_Impl.write(context, "");
      this.context = context;
   }

   @Override
   public final DismissAction getDismissAction() {
      ViewHolderFactory factory = ViewHolderFactory.write;
      DismissAction action = ViewHolderFactory.getDismissAction();
      if (action == null) {
         // Created only on the first call that finds no dismiss action; later calls reuse the same
         // updateProfile.
         if (updateProfile.instance == null) {
            updateProfile.instance = new updateProfile();
         }

         action = updateProfile.instance.actionFactory.create(this.context);
         AnalyticsDatabase_Impl.checkValueNotNull(action, "");
      }

      return action;
   }

   @Override
   public final String getCurrency() {
      ViewHolderFactory factory = ViewHolderFactory.write;
      String currency = MessageCenterViewModel$removeAttachment$1.read(ViewHolderFactory.write());
      AnalyticsDatabase_Impl.checkValueNotNull(currency, "");
      return currency;
   }

   @Override
   public final String formatAmount(double amount) {
      // The amount is turned into text with String.valueOf first, so very small or large values
      // arrive in exponent form, such as 0.00001 becoming "1.0E-5".
      String formatted = getAppRelease.round(String.valueOf(amount), RoundingMode.HALF_UP);
      AnalyticsDatabase_Impl.checkValueNotNull(formatted, "");
      return formatted;
   }

   @Override
   public final double getAmount() {
      ViewHolderFactory factory = ViewHolderFactory.write;
      return ViewHolderFactory.getAmount();
   }
}
