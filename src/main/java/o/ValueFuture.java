/*
 * Future completed by hand: create() returns an empty instance, and the public set and
 * setException pass straight through to FutureBase.
 */
package o;

public final class ValueFuture<V> extends FutureBase<V> {
   public static <V> ValueFuture<V> create() {
      return new ValueFuture<>();
   }

   @Override
   public final boolean set(V value) {
      return super.set(value);
   }

   @Override
   public final boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }

   private ValueFuture() {}
}
