/*
 * Error consumer for a request logged under DEACTIVATE_VIRTUAL_CARD. It records HTTP failures by
 * status code, passes the throwable to the ErrorCallback, and then shows a generic apology through
 * the ErrorPresenter singleton when one is listening.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2Constants implements DeleteAccountResponse {
	private Context context;
	private ErrorCallback callback;
	private LifecycleMetricsBuilder builder;

	public LifecycleV2Constants(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, ErrorCallback errorCallback) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = errorCallback;
	}

	@Override
	public final void accept(Object obj) {
		Context context = this.context;
		ErrorCallback errorCallback = this.callback;
		Throwable th = (Throwable) obj;
		// Non-HTTP throwables are not logged but are still forwarded to the callback.
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.DEACTIVATE_VIRTUAL_CARD.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		th.getMessage();
		errorCallback.onError(th);
		// The presenter is created on demand so the listener read never dereferences null; with no
		// listener, nothing is shown.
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
