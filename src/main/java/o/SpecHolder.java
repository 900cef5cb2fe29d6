/*
 * Holds three fixed TimedSpec specs and moves an AnimatedValue of DimensionValue toward a target.
 * dispatch gets a MotionSpec from ElevationSpecs and, if it finds one, animates with it. Otherwise
 * it calls value.read with the target. It passes COROUTINE_SUSPENDED through when the call
 * suspends and returns Unit otherwise.
 */
package o;

import kotlin.Unit;

public final class SpecHolder {
   private static final TimedSpec<DimensionValue> writeSpec;
   private static final TimedSpec<DimensionValue> readSpec;
   private static final TimedSpec<DimensionValue> iconSpec;

   public static final TimedSpec getIconSpec() {
      return iconSpec;
   }

   public static final TimedSpec getReadSpec() {
      return readSpec;
   }

   public static final TimedSpec getWriteSpec() {
      return writeSpec;
   }

   public static final Object dispatch(AnimatedValue<DimensionValue, ?> value, float target, InteractionEvent from, InteractionEvent to, ResumeCallback<? super Unit> continuation) {
      // the spec comes from the interaction being entered, else from the one being left
      MotionSpec<DimensionValue> spec = null;
      if (to != null) {
         ElevationSpecs specs = ElevationSpecs.INSTANCE;
         spec = ElevationSpecs.enterSpec(to);
      } else if (from != null) {
         ElevationSpecs specs = ElevationSpecs.INSTANCE;
         spec = ElevationSpecs.exitSpec(from);
      }

      Object result;
      // With neither interaction given, or no spec for it, value.read gets the target and
      // continuation instead.
      if (spec != null) {
         result = AnimatedValue.write(value, DimensionValue.of(target), spec, continuation);
         // COROUTINE_SUSPENDED goes back to the caller so the coroutine can resume later; any
         // other result is replaced by Unit.
         if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
         }
      } else {
         result = value.read(DimensionValue.of(target), continuation);
         if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
         }
      }

      return Unit.INSTANCE;
   }

   static {
      // writeSpec uses EasingCurves.standard(), while readSpec and iconSpec share one
      // TwoPointEasing and differ only in their first argument, 150 against 120.
      EasingCurve easing = (EasingCurve)(new TwoPointEasing(0.4F, 0.6F));
      EasingCurve defaultEasing = EasingCurves.standard();
      writeSpec = new TimedSpec<>(120, 0, defaultEasing, 2, null);
      readSpec = new TimedSpec<>(150, 0, easing, 2, null);
      iconSpec = new TimedSpec<>(120, 0, easing, 2, null);
   }
}
