/*
 * Consumer that discards the emitted item and calls the static
 * LifecycleMetricsBuilder.resetSession with the stored Context.
 */
package o;

import android.content.Context;

public final class LifecycleV2MetricsBuilder implements DeleteAccountResponse {
	private Context context;
	private LifecycleMetricsBuilder builder;

	public LifecycleV2MetricsBuilder(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
	}

	@Override
	public final void accept(Object obj) {
		LifecycleMetricsBuilder.resetSession(this.context);
	}
}
