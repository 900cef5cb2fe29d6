/*
 * Runs a repeating poll on a scheduler and lets it be stopped. write builds a task that asks
 * type.read for this context with a fresh callback built from logger, payload, enrollment and
 * context. It logs the timing, schedules the task with the stored delay and interval, and keeps
 * the resulting future. IconCompatParcelizer clears and cancels that future, then completes its
 * own payload with null. The future field is the only state the two calls share.
 */
package o;

import com.launchdarkly.sdk.LDContext;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

final class PollingScheduler implements Payload$FuelCardAdded
{
    private final AtomicReference<ScheduledFuture<?>> future;
    final LDContext context;
    final Payload$ContinuePaymentAccountEnrollment enrollment;
    private int initialDelayMs;
    private int intervalMs;
    final ExternalEventType type;
    private final getMaskingRequired required;
    private final MobileReceivedPaymentProcessedMetaData scheduler;
    final isSuccessCodeValid logger;
    
    PollingScheduler(final LDContext context, final Payload$ContinuePaymentAccountEnrollment enrollment, final int initialDelayMs, final int intervalMs, final ExternalEventType type, final getMaskingRequired required, final MobileReceivedPaymentProcessedMetaData scheduler, final isSuccessCodeValid logger) {
        this.future = new AtomicReference<ScheduledFuture<?>>();
        this.context = context;
        this.enrollment = enrollment;
        this.initialDelayMs = initialDelayMs;
        this.intervalMs = intervalMs;
        this.type = type;
        this.required = required;
        this.scheduler = scheduler;
        this.logger = logger;
    }
    
    @Override
    public final void IconCompatParcelizer(final Payload$CcaContinue<Void> payload$CcaContinue) {
        // getAndSet(null) lets only one stop call see the future; any later call finds null and
        // just completes its payload.
        final ScheduledFuture<?> andSet = this.future.getAndSet(null);
        if (andSet != null) {
            // cancel(true) also interrupts a poll that is already running.
            andSet.cancel(true);
        }
        payload$CcaContinue.IconCompatParcelizer(null);
    }
    
    @Override
    public final void write(final Payload$CcaContinue<Boolean> payload$CcaContinue) {
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                final ExternalEventType type = PollingScheduler.this.type;
                final LDContext context = PollingScheduler.this.context;
                // Each tick builds a new callback around the same write payload.
                type.read(context, new setPaydiantCorrelationId$3(PollingScheduler.this.logger, payload$CcaContinue, PollingScheduler.this.enrollment, PollingScheduler.this.context));
            }
        };
        final isSuccessCodeValid logger = this.logger;
        final Integer value = this.intervalMs;
        final Integer value2 = this.initialDelayMs;
        // Placeholders fill in order: an interval of 30000 and a delay of 0 give "interval of
        // 30000ms, starting after 0ms".
        logger.IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver(AddFuelCardResponse.DEBUG, "Scheduling polling task with interval of {}ms, starting after {}ms", value, value2);
        final ScheduledFuture scheduledFuture = this.scheduler.read(runnable, this.initialDelayMs, this.intervalMs);
        // The future is stored only after scheduling, so a stop call that runs before this point
        // finds nothing to cancel.
        this.future.set(scheduledFuture);
    }
}
