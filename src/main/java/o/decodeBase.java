/*
 * A Runnable that passes its input string to the target's handler.read and routes any Exception it
 * throws to target.onFailure, so such failures do not escape run.
 */
package o;

public final class decodeBase implements Runnable {
   private getIss target;
   private String input;

   public decodeBase(getIss target, String input) {
      this.target = target;
      this.input = input;
   }

   @Override
   public final void run() {
      getIss target = this.target;
      String input = this.input;

      try {
         target.handler.read(input);
      } catch (Exception e) {
         target.onFailure(e);
      }

   }
}
