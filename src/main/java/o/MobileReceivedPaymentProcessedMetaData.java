/*
 * Closeable contract for running a task now, once after a delay, or repeatedly at a fixed rate.
 */
package o;

import java.io.Closeable;
import java.util.concurrent.ScheduledFuture;

public interface MobileReceivedPaymentProcessedMetaData extends Closeable {

    ScheduledFuture<?> schedule(Runnable runnable, long delay);

    void execute(Runnable runnable);

    ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period);
}
