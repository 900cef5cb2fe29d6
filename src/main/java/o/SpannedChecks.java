/*
 * Tells whether a Spanned holds any span of the given type; starting the search at -1 lets a span
 * beginning at offset 0 count.
 */
package o;

import android.text.Spanned;

public final class SpannedChecks {
   public static final boolean hasSpan(Spanned spanned, Class<?> spanType) {
      AnalyticsDatabase_Impl.write(spanned, "");
      AnalyticsDatabase_Impl.write(spanType, "");
      boolean found;
      if (spanned.nextSpanTransition(-1, spanned.length(), spanType) != spanned.length()) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }
}
