/*
 * Error consumer for a request logged under DEACTIVATE_PHYSICAL_CARD. It logs HTTP failures with
 * their status code, forwards the throwable to the ErrorCallback, and then shows a generic apology
 * through the ErrorPresenter singleton when a listener is set.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2Constants$XDMEventType implements DeleteAccountResponse {
	private LifecycleMetricsBuilder builder;
	private ErrorCallback callback;
	private Context context;

	public LifecycleV2Constants$XDMEventType(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, ErrorCallback errorCallback) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = errorCallback;
	}

	@Override
	public final void accept(Object obj) {
		Context context = this.context;
		ErrorCallback errorCallback = this.callback;
		Throwable th = (Throwable) obj;
		// Only HttpException carries a code, so other throwables skip logging but still go to the
		// callback.
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.DEACTIVATE_PHYSICAL_CARD.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		th.getMessage();
		errorCallback.onError(th);
		// Creating the presenter on demand keeps the listener read below from failing on a null
		// instance.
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
