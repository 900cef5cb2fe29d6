/*
 * Answers a check on a character range by copying it into a reused per-thread StringBuilder and
 * passing that string, with a TextPaint of size 10, to isUpdated.write.
 */
package o;

import android.os.Build;
import android.text.TextPaint;

final class animate implements captureStartValues.RemoteActionCompatParcelizer {
   private static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();
   private final TextPaint paint;

   animate() {
      TextPaint textPaint = new TextPaint();
      this.paint = textPaint;
      textPaint.setTextSize(10.0F);
   }

   @Override
   public final boolean MediaBrowserCompat$CustomActionResultReceiver(CharSequence text, int start, int end, int sdkAdded) {
      // From API 23 every range is checked; below that only when sdkAdded is at most the running
      // level, otherwise the answer is false.
      if (Build.VERSION.SDK_INT >= 23 || sdkAdded <= Build.VERSION.SDK_INT) {
         // One builder per thread avoids an allocation per call without threads sharing a buffer.
         if (builders.get() == null) {
            builders.set(new StringBuilder());
         }

         StringBuilder builder = builders.get();
         builder.setLength(0);

         while(start < end) {
            builder.append(text.charAt(start));
            ++start;
         }

         return isUpdated.write(this.paint, builder.toString());
      } else {
         return false;
      }
   }
}
