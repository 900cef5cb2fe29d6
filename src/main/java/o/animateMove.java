/*
 * Extends registerIn with reset, a startMove taking source, target and time, and two flags
 * defaulting to false.
 */
package o;

public interface animateMove extends registerIn {
   default boolean isMoveAnimated() {
      return false;
   }

   void reset();

   default boolean isPersistent() {
      return false;
   }

   void startMove(supportStartPostponedEnterTransition source, validateRequestPermissionsRequestCode target, long time);
}
