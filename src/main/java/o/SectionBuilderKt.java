/*
 * Turns a list of declared type arguments into argument objects and hands them, with the
 * configuration, values and flag, to ResolvedTypeFactory.read. Each element without a kind becomes
 * a ParameterArgument taken from creditCardValues.read() at the same index; each element with a
 * kind becomes a VariantArgument pairing the mapped variance with its info's write value.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class SectionBuilderKt {
   public static ResolvedType buildSections(
         TypeMetadata configuration,
         TypeShape creditCardValues,
         List<BraintreeApiConfiguration$Companion> elements,
         boolean isDefaultPaymentMethod
   ) {
      List<CardClientExtended> cardVaultExtendedList = creditCardValues.read();
      Iterable<BraintreeApiConfiguration$Companion> iterable = elements;
      // Presizes the result to the input size when it is a Collection, otherwise to capacity 10.
      Collection destination = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
      int index = 0;

      for(Iterator iterator = iterable.iterator(); iterator.hasNext(); ++index) {
         Object item = iterator.next();
         // index only goes negative after wrapping past Integer.MAX_VALUE, which is reported
         // instead of continuing.
         if (index < 0) {
            throw new ArithmeticException("Index overflow has happened.");
         }

         BraintreeApiConfiguration$Companion it = (BraintreeApiConfiguration$Companion)item;
         TypeHolder threeDSecureInfo = (TypeHolder)it.info;
         // A null info gives the VariantArgument a null type.
         TypeRef threeDSecureLookup = threeDSecureInfo != null ? threeDSecureInfo.write : null;
         BraintreeClient paymentMethodType = it.kind;
         TypeArgument section;
         if (paymentMethodType == null) {
            // Without a kind, the argument comes from the parameter at the same position
            CardClientExtended cardVaultExtended = cardVaultExtendedList.get(index);
            section = new ParameterArgument(cardVaultExtended);
         } else {
            VarianceKind variance;
            // Example: kinds [null, OUT] yield [ParameterArgument(list[0]),
            // VariantArgument(OUT_VARIANCE, info.write)]; any other kind value throws
            // NoWhenBranchMatchedException.
            switch (paymentMethodType) {
               case INVARIANT:
                  variance = VarianceKind.INVARIANT;
                  break;
               case IN:
                  variance = VarianceKind.IN_VARIANCE;
                  break;
               case OUT:
                  variance = VarianceKind.OUT_VARIANCE;
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            section = new VariantArgument(variance, threeDSecureLookup);
         }

         destination.add(section);
      }

      List cardSections = (List)destination;
      return ResolvedTypeFactory.read(configuration, creditCardValues, cardSections, isDefaultPaymentMethod);
   }

}
