/*
 * Writes a group of PartnerAdjustment parts into one StringBuilder. A bracketed group raises the
 * response's nestingDepth while its parts write. If any part returns false, the builder is cut
 * back to its length before the group, so the group adds all or nothing, and the group itself
 * still returns true.
 */
package o;

import java.util.List;

final class CompositeAdjustment implements PartnerAdjustment {
   final boolean bracketed;
   final PartnerAdjustment[] adjustments;

   CompositeAdjustment(List list, boolean bracketed) {
      this.adjustments = (PartnerAdjustment[])list.toArray(new PartnerAdjustment[list.size()]);
      this.bracketed = bracketed;
   }

   CompositeAdjustment(PartnerAdjustment[] adjustments, boolean bracketed) {
      // The given array is stored as is, so it may be null, which toString handles.
      this.adjustments = adjustments;
      this.bracketed = bracketed;
   }

   @Override
   public final boolean write(SubscriptionResponse response, StringBuilder builder) {
      // Start length for the rollback: starting at length 5, a part that appends 3 characters and
      // then a part that fails leave the length at 5.
      int length = builder.length();
      if (this.bracketed) {
         ++response.nestingDepth;
      }

      boolean result;
      try {
         PartnerAdjustment[] parts = this.adjustments;
         int count = parts.length;

         for(int i = 0; i < count; ++i) {
            if (!parts[i].write(response, builder)) {
               // a failed part drops whatever this group appended
               builder.setLength(length);
               result = true;
               return result;
            }
         }

         result = true;
      } finally {
         // Runs on every exit, including an exception from a part, so nestingDepth is always put
         // back.
         if (this.bracketed) {
            --response.nestingDepth;
         }

      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // A null array gives an empty string; otherwise the parts' own toString output goes inside [
      // ] when bracketed or ( ) when not.
      if (this.adjustments != null) {
         String open;
         if (this.bracketed) {
            open = "[";
         } else {
            open = "(";
         }

         builder.append(open);
         PartnerAdjustment[] parts = this.adjustments;
         int count = parts.length;

         for(int i = 0; i < count; ++i) {
            PartnerAdjustment part = parts[i];
            builder.append(part);
         }

         String close;
         if (this.bracketed) {
            close = "]";
         } else {
            close = ")";
         }

         builder.append(close);
      }

      return builder.toString();
   }
}
