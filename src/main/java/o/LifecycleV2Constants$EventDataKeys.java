/*
 * Consumer that ignores the emitted item and calls LifecycleMetricsBuilder.resetState with the
 * stored Context.
 */
package o;

import android.content.Context;

public final class LifecycleV2Constants$EventDataKeys implements DeleteAccountResponse {
	private Context context;

	public LifecycleV2Constants$EventDataKeys(Context context) {
		this.context = context;
	}

	@Override
	public final void accept(Object obj) throws Exception {
		LifecycleMetricsBuilder.resetState(this.context);
	}
}
