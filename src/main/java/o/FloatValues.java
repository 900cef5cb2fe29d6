/*
 * Immutable holder of five floats, set once by the constructor whose parameters run first through
 * fifth.
 */
package o;

final class FloatValues {
   final float first;
   final float fourth;
   final float fifth;
   final float second;
   final float third;

   public FloatValues(float first, float second, float third, float fourth, float fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }
}
