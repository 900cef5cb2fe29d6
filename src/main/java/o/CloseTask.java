/*
 * Runs by ending, then cancelling, the source of the call held in its CallState.
 */
package o;

public final class CloseTask implements Runnable {
   private CallState state;

   public CloseTask(CallState state) {
      this.state = state;
   }

   @Override
   public void run () {
      CallState state = this.state;
      state.call.source().end();
      state.call.source().cancel();
   }
}
