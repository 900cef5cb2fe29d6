/*
 * An error callback that, on any Throwable, calls decodeByte.handleError with its stored handler;
 * the error itself is not passed to that call.
 */
package o;

public final class decodeDouble implements DeleteAccountResponse {
   private decodeByte handler;

   public decodeDouble(decodeByte handler) {
      this.handler = handler;
   }

   @Override
   public final void accept(Object t) {
      decodeByte handler = this.handler;
      Throwable error = (Throwable)t;
      decodeByte.handleError(handler);
   }
}
