/*
 * Error consumer for the user-data fetch. It logs HTTP failures under GET_USER_DATA, clears
 * UserSession's cache and session, and calls addOnConfigurationChangedListener on the builder.
 * Last of all it notifies the optional CancelCallback.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2DataStoreCache implements DeleteAccountResponse {
	private Context context;
	private CancelCallback callback;
	private LifecycleMetricsBuilder builder;

	public LifecycleV2DataStoreCache(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, CancelCallback cancelCallback) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = cancelCallback;
	}

	@Override
	public final void accept(Object obj) {
		LifecycleMetricsBuilder lifecycleMetricsBuilder = this.builder;
		Context context = this.context;
		CancelCallback cancelCallback = this.callback;
		Throwable th = (Throwable) obj;
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.GET_USER_DATA.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		th.getMessage();
		// The session is cleared on every failure, HTTP or not, and before the callback, so the
		// callback already sees it cleared.
		UserSession.Cache.clear();
		UserSession.clear();
		lifecycleMetricsBuilder.addOnConfigurationChangedListener();
		// The callback may be null; in that case the failure is only logged and the session is
		// cleared.
		if (cancelCallback != null) {
			cancelCallback.onError(th);
		}
	}
}
