/*
 * Measures the bounds of text from start to end. With metric-affecting spans in that range, it
 * measures each run between span boundaries using a paint those spans have adjusted, then joins
 * the run boxes side by side; otherwise it measures the whole range with the given paint. On API
 * 29 and later measuring goes through addRecyclerListener.RemoteActionCompatParcelizer with the
 * CharSequence; earlier levels call Paint.getTextBounds on text.toString().
 */
package o;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class animateAppearance {
   public static final Rect getTextBounds(TextPaint paint, CharSequence text, int start, int end) {
      AnalyticsDatabase_Impl.write(paint, "");
      AnalyticsDatabase_Impl.write(text, "");
      if (text instanceof Spanned) {
         Spanned spanned = (Spanned)text;
         AnalyticsDatabase_Impl.write(spanned, "");
         AnalyticsDatabase_Impl.write(MetricAffectingSpan.class, "");
         boolean hasMetricSpans;
         // Starting at start - 1 lets a boundary at start itself count; any result below end means
         // some MetricAffectingSpan starts or ends in the range.
         if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
            hasMetricSpans = true;
         } else {
            hasMetricSpans = false;
         }

         if (hasMetricSpans) {
            Rect bounds = new Rect();
            Rect runBounds = new Rect();
            TextPaint runPaint = new TextPaint();

            MetricAffectingSpan[] spans;
            int runEnd;
            // Measure each run separately with the spans that affect its metrics applied.
            for(int runStart = start; runStart < end; runStart = runEnd) {
               // Each run stops at the next span boundary, so the same spans cover all of it.
               runEnd = spanned.nextSpanTransition(runStart, end, MetricAffectingSpan.class);
               spans = spanned.getSpans(runStart, runEnd, MetricAffectingSpan.class);
               // Reset to the base paint on every run so one run's span changes do not carry into
               // the next.
               runPaint.set(paint);
               AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(spans, "");
               int spanCount = spans.length;

               for(int i = 0; i < spanCount; ++i) {
                  MetricAffectingSpan span = spans[i];
                  // Zero-length spans are skipped.
                  if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                     span.updateMeasureState(runPaint);
                  }
               }

               Paint measurePaint = runPaint;
               if (Build.VERSION.SDK_INT >= 29) {
                  addRecyclerListener.RemoteActionCompatParcelizer(measurePaint, text, runStart, runEnd, runBounds);
               } else {
                  measurePaint.getTextBounds(text.toString(), runStart, runEnd, runBounds);
               }

               // Widths add up, e.g. runs 30 and 20 wide give right = 50; since bounds starts at
               // zero, left stays 0, top never rises above 0 and bottom never drops below 0.
               bounds.right += runBounds.width();
               bounds.top = Math.min(bounds.top, runBounds.top);
               bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
            }

            return bounds;
         }
      }

      // Plain text, or spanned text without metric spans in the range, is measured in one piece.
      Paint fallbackPaint = paint;
      AnalyticsDatabase_Impl.write(fallbackPaint, "");
      AnalyticsDatabase_Impl.write(text, "");
      Rect bounds = new Rect();
      if (Build.VERSION.SDK_INT >= 29) {
         addRecyclerListener.RemoteActionCompatParcelizer(fallbackPaint, text, start, end, bounds);
      } else {
         fallbackPaint.getTextBounds(text.toString(), start, end, bounds);
      }

      return bounds;
   }
}
