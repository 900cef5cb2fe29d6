/*
 * Holds one Factory whose create builds a LayoutWidget from three ints and an object, and whose
 * accept takes one.
 */
package o;

final class FactoryHolder {
   final Factory factory;

   FactoryHolder(Factory factory) {
      this.factory = factory;
   }

   static interface Factory {
      R$drawable.LayoutWidget create(int i, int j, int k, Object obj);

      void accept(R$drawable.LayoutWidget constraintWidget);
   }
}
