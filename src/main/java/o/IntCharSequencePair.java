/*
 * Holds an int code with a CharSequence and compares pairs by the text's characters. Two different
 * CharSequence implementations with the same content and code are equal and hash alike. Null text
 * matches only null text.
 */
package o;

import java.util.Arrays;

final class IntCharSequencePair {
   final CharSequence text;
   final int code;
   IntCharSequencePair(int code, CharSequence text) {
      this.code = code;
      this.text = text;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[2];
      values[0] = this.code;
      CharSequence text = this.text;
      // Hashes the String form so the hash agrees with equals, which also compares String forms.
      values[1] = text != null ? text.toString() : null;
      return Arrays.hashCode(values);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntCharSequencePair) {
         IntCharSequencePair pair = (IntCharSequencePair)other;
         if (this.code == pair.code) {
            CharSequence otherText = pair.text;
            String thisString;
            if (this.text != null) {
               thisString = this.text.toString();
            } else {
               thisString = null;
            }

            String otherString;
            if (otherText != null) {
               otherString = otherText.toString();
            } else {
               otherString = null;
            }

            // Equal when both texts are null or both have the same string content.
            if (thisString == null && otherString == null || thisString != null && thisString.equals(otherString)) {
               return true;
            }
         }
      }

      return false;
   }
}
