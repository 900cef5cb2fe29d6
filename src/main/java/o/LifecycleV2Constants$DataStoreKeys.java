/*
 * Error consumer for a request logged under DEACTIVATE_VIRTUAL_CARD. It logs HTTP failures, hands
 * the throwable to the caller's ErrorCallback, and then shows a generic apology through the shared
 * ErrorPresenter singleton if a listener is registered.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2Constants$DataStoreKeys implements DeleteAccountResponse {
	private Context context;
	private ErrorCallback callback;
	private LifecycleMetricsBuilder builder;

	public LifecycleV2Constants$DataStoreKeys(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, ErrorCallback errorCallback) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = errorCallback;
	}

	@Override
	public final void accept(Object obj) {
		Context context = this.context;
		ErrorCallback errorCallback = this.callback;
		Throwable th = (Throwable) obj;
		// Only HTTP errors are logged, with their status code as the last argument; other failures
		// skip logging but still reach the callback.
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.DEACTIVATE_VIRTUAL_CARD.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		th.getMessage();
		errorCallback.onError(th);
		// The presenter is created on first use so the listener check never dereferences null;
		// with no listener, no message is shown.
		if (ErrorPresenter.instance == null) {
			ErrorPresenter.instance = new ErrorPresenter();
		}
		if (ErrorPresenter.instance.listener != null) {
			if (ErrorPresenter.instance == null) {
				ErrorPresenter.instance = new ErrorPresenter();
			}
			ErrorPresenter.instance.listener.showError("We're sorry", "Something went wrong. Please try again later");
		}
	}
}
