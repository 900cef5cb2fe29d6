/*
 * Animates a point along a path. For a keyframe item with a Path it returns the position at the
 * given progress fraction of the path length, and with no Path it returns the keyframe's start
 * value. A value callback, when set, can supply the result instead. The PathMeasure is re-bound
 * only when the keyframe item changes, and one PointF is reused for every path result.
 */
package o;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class decodeEngagementRecords extends decodeNullableIntegrationConfigItem {
   /**
    * This PointF is returned and then overwritten on the next call, so callers must copy it to
    * keep a value.
    */
   private final PointF point = new PointF();
   private final float[] pos = new float[2];
   private final PathMeasure measure = new PathMeasure();
   private encodeIntegrationConfigItem lastItem;

   public decodeEngagementRecords(List keyframes) {
      super(keyframes);
   }

   @Override
   public final Object write(DefaultTargetingState state, float progress) {
      encodeIntegrationConfigItem item = (encodeIntegrationConfigItem)state;
      Path path = item.write;
      if (path == null) {
         return (PointF)state.startValue;
      } else {
         if (this.valueCallback != null) {
            DateTime$Companion<PointF> callback = this.valueCallback;
            float startFrame = item.startFrame;
            float endFrame = item.read.floatValue();
            PointF startValue = item.startValue;
            PointF endValue = item.endValue;
            float linearProgress = this.getLinearProgress();
            float interpolatedProgress = this.read();
            PointF value = callback.getValue(callback.write.set(startFrame, endFrame, startValue, endValue, linearProgress, progress, interpolatedProgress));
            // A null from the callback falls through to the path computation below.
            if (value != null) {
               return value;
            }
         }

         // Compared by identity, so the same item's path is not measured again on every frame.
         if (this.lastItem != item) {
            this.measure.setPath(path, false);
            this.lastItem = item;
         }

         PathMeasure measure = this.measure;
         // Progress is a fraction of the path length: progress 0.25 on a path 200 units long reads
         // the position 50 units along.
         measure.getPosTan(progress * measure.getLength(), this.pos, null);
         PointF point = this.point;
         float[] pos = this.pos;
         point.set(pos[0], pos[1]);
         return this.point;
      }
   }
}
