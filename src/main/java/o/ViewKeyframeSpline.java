/*
 * Writes an interpolated curve value to one Android View property per subclass. applyToView reads
 * the curve at a position through getValue and sets alpha, rotation, scale, translation, pivot or
 * elevation. Elevation and translationZ are only set on API 21 and later, and NoOpSetter ignores
 * the call. ProgressSetter drives MotionLayout progress, or any view with a public
 * setProgress(float) method found by reflection. PointsSetter handles custom attributes: setup
 * fits a multi-component curve to keyframes from a SparseArray, and applyToView evaluates that
 * curve into a reused array before writing it to the view.
 */
package o;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewKeyframeSpline extends KeyframeSpline {
   /**
    * Subclasses evaluate the curve at position and write the result to one view property.
    */
   public abstract void applyToView(View view, float position);

   public static final class AlphaSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setAlpha(this.getValue(position));
      }
   }

   public static final class ElevationSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         // setElevation exists only from API 21, so on older devices the elevation stays
         // unchanged.
         if (Build.VERSION.SDK_INT >= 21) {
            view.setElevation(this.getValue(position));
         }

      }
   }

   /**
    * Leaves the view untouched whatever the position.
    */
   public static final class NoOpSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
      }
   }

   public static final class PivotXSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setPivotX(this.getValue(position));
      }
   }

   public static final class PivotYSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setPivotY(this.getValue(position));
      }
   }

   public static final class PointsSetter extends ViewKeyframeSpline {
      private String name;
      public SparseArray<CustomAttribute> points;
      /**
       * Buffer sized to the component count in setup and reused both for filling samples and for
       * interpolation output, so applyToView needs setup to have run first.
       */
      private float[] values;

      public PointsSetter(String attribute, SparseArray<CustomAttribute> points) {
         // Keeps the second comma-separated part: "CUSTOM,textColor" gives "textColor". A string
         // without a comma makes the index 1 lookup throw.
         this.name = attribute.split(",")[1];
         this.points = points;
      }

      @Override
      public final void applyToView(View view, float position) {
         // Interpolates every component into values, then passes them on together with the
         // attribute at index 0 of points.
         this.curveFit.interpolate(position, this.values);
         CustomAttributeWriter.apply(this.points.valueAt(0), view, this.values);
      }

      @Override
      public final void setPoint(int index, float value) {
         // Keyframes for custom attributes come only from the SparseArray given to the
         // constructor, so single float points are refused.
         throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
      }

      @Override
      public final void setup(int curveType) {
         int count = this.points.size();
         // The component count is read from the first keyframe's type and applied to every
         // keyframe.
         CustomAttribute first = this.points.valueAt(0);
         int componentCount;
         // colour attributes are interpolated as four components, everything else as one
         switch (first.type) {
            case COLOR_TYPE:
            case COLOR_DRAWABLE_TYPE:
               componentCount = 4;
               break;
            default:
               componentCount = 1;
         }

         double[] times = new double[count];
         this.values = new float[componentCount];
         // Rectangular table of count by componentCount, where row i holds the values of keyframe
         // i.
         double[][] samples = (double[][])Array.newInstance(Double.TYPE, new int[]{count, componentCount});

         for(int i = 0; i < count; ++i) {
            int key = this.points.keyAt(i);
            CustomAttribute attribute = this.points.valueAt(i);
            // Keys are scaled by 0.01, so key 25 becomes time 0.25.
            times[i] = key * 0.01D;
            // fillValues writes into the shared buffer, which is then copied into row i before the
            // next keyframe overwrites it.
            attribute.fillValues(this.values);

            for(int j = 0; j < this.values.length; ++j) {
               samples[i][j] = this.values[j];
            }
         }

         // curveType selects the fitting method; applyToView later interpolates through the
         // resulting curveFit.
         this.curveFit = SplineFits.create(curveType, times, samples);
      }
   }

   public static final class ProgressSetter extends ViewKeyframeSpline {
      /**
       * Set once getMethod fails, after which every later call returns early. The flag belongs to
       * this setter instance, not to a view class.
       */
      private boolean reflectionFailed = false;

      @Override
      public final void applyToView(View view, float position) {
         // MotionLayout gets its progress set directly, without reflection.
         if (view instanceof MotionLayout) {
            ((MotionLayout)view).setProgress(this.getValue(position));
         } else {
            if (this.reflectionFailed) {
               return;
            }

            Method setProgress = null;

            try {
               // Looks up a public setProgress(float) on the view's runtime class on every call
               // until one lookup fails.
               setProgress = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
               this.reflectionFailed = true;
            }

            if (setProgress != null) {
               try {
                  // Errors thrown by the invoked method, and access errors, are caught and
                  // ignored, leaving the view as it was.
                  setProgress.invoke(view, this.getValue(position));
               } catch (InvocationTargetException e) {
               } catch (IllegalAccessException e) {
               }
            }
         }

      }
   }

   public static final class RotationSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setRotation(this.getValue(position));
      }
   }

   public static final class RotationXSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setRotationX(this.getValue(position));
      }
   }

   public static final class RotationYSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setRotationY(this.getValue(position));
      }
   }

   public static final class ScaleXSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setScaleX(this.getValue(position));
      }
   }

   public static final class ScaleYSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setScaleY(this.getValue(position));
      }
   }

   public static final class TranslationXSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setTranslationX(this.getValue(position));
      }
   }

   public static final class TranslationYSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         view.setTranslationY(this.getValue(position));
      }
   }

   public static final class TranslationZSetter extends ViewKeyframeSpline {
      @Override
      public final void applyToView(View view, float position) {
         // setTranslationZ also needs API 21, so older devices keep their translationZ.
         if (Build.VERSION.SDK_INT >= 21) {
            view.setTranslationZ(this.getValue(position));
         }

      }
   }
}
