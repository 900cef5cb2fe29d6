/*
 * Abstract ValueHolder subtype that only forwards its initial value upward.
 */
package o;

public abstract class ModelBase<T> extends ValueHolder<T> {
   protected ModelBase (T value) {
      super(value);
   }
}
