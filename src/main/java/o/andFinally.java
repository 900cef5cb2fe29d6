/*
 * Creates two onNotifyListenerFailed objects at class load; only NO_DECISION is kept.
 */
package o;

public final class andFinally {
   public static final Object noDecision = new onNotifyListenerFailed("NO_DECISION");

   static {
      new onNotifyListenerFailed("RETRY_ATOMIC");
   }
}
