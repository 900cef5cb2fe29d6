/*
 * Error consumer for a request logged under the burn-proposition event. It logs HTTP failures by
 * status code, reports a fixed error code when no amount was given, and then passes the throwable
 * to MessageCenterEvents.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2DataConverter implements DeleteAccountResponse {
	private MessageCenterEvents events;
	private Context context;
	private LifecycleMetricsBuilder builder;
	private Double amount;

	public LifecycleV2DataConverter(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, Double d, MessageCenterEvents messageCenterEvents) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.amount = d;
		this.events = messageCenterEvents;
	}

	@Override
	public final void accept(Object obj) {
		Context context = this.context;
		Double d = this.amount;
		MessageCenterEvents messageCenterEvents = this.events;
		Throwable th = (Throwable) obj;
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.GET_QANTAS_BURN_PROPOSITION.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		th.getMessage();
		// A null amount triggers report(9999) before the callback runs; with any non-null amount,
		// only the callback is reached.
		if (d == null) {
			ErrorCodeReporter.report(9999);
		}
		messageCenterEvents.onError(th);
	}
}
