/*
 * Enforces a time limit on a setTotalAmount: when run while the future is still not done, it
 * passes the callback a TimeoutException naming the limit and then cancels the future with
 * interruption allowed.
 */
package o;

import java.util.concurrent.TimeoutException;

public final class animateThumbToCheckedState implements Runnable {
   public final setTotalAmount future;
   public final onViewDetachedFromWindow.write callback;
   public final long timeoutMillis;

   @Override
   public final void run() {
      setTotalAmount pending = this.future;
      onViewDetachedFromWindow.write target = this.callback;
      long timeout = this.timeoutMillis;
      // A future that already finished is left alone, so running after completion does nothing.
      if (!pending.isDone()) {
         StringBuilder message = new StringBuilder();
         message.append("Cannot complete surfaceList within ");
         // e.g. 5000 gives "Cannot complete surfaceList within 5000".
         message.append(timeout);
         target.read(new TimeoutException(message.toString()));
         // The callback hears of the timeout before the cancel runs.
         pending.cancel(true);
      }

   }

   public animateThumbToCheckedState(setTotalAmount future, onViewDetachedFromWindow.write callback, long timeoutMillis) {
      this.future = future;
      this.callback = callback;
      this.timeoutMillis = timeoutMillis;
   }
}
