/*
 * Error consumer for a request logged under REQUEST_LINKED_CARDS. It records the HTTP status code
 * when there is one, and passes the throwable to the AttachmentDeleteCallback. If the shared
 * ErrorPresenter has a listener, it then shows a generic apology.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2Constants$EventName implements DeleteAccountResponse {
	private LifecycleMetricsBuilder builder;
	private AttachmentDeleteCallback callback;
	private Context context;

	public LifecycleV2Constants$EventName(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, AttachmentDeleteCallback attachmentDeleteCallback) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = attachmentDeleteCallback;
	}

	@Override
	public final void accept(Object obj) {
		Context context = this.context;
		AttachmentDeleteCallback attachmentDeleteCallback = this.callback;
		Throwable th = (Throwable) obj;
		// Non-HTTP failures such as I/O errors are not logged, but they still reach the callback
		// and the error message.
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.REQUEST_LINKED_CARDS.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		th.getMessage();
		attachmentDeleteCallback.onError(th);
		// The singleton is created first so that reading its listener never hits null; without a
		// listener the message step is skipped.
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
