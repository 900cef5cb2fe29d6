/*
 * Groups three setRemoveDuration.read instances, two typed on setAddDuration and one on
 * onDrawOver, plus a 32-slot onDrawOver array.
 */
package o;

public final class addViewInt {
   private setRemoveDuration.CustomActionResultReceiver<setAddDuration> addDurations = new setRemoveDuration.read<>();
   setRemoveDuration.CustomActionResultReceiver<setAddDuration> removeDurations = new setRemoveDuration.read<>();
   setRemoveDuration.CustomActionResultReceiver<onDrawOver> changeDurations = new setRemoveDuration.read<>();
   onDrawOver[] pool = new onDrawOver[32];
}
