/*
 * Error consumer for a request logged under CHANGE_EARN_PREFERENCE. It records HTTP failures by
 * status code and forwards every throwable to the AttachmentCancelCallback, without showing any
 * dialog.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleV2Extension implements DeleteAccountResponse {
	private AttachmentCancelCallback callback;
	private Context context;
	private LifecycleMetricsBuilder builder;

	public LifecycleV2Extension(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, AttachmentCancelCallback attachmentCancelCallback) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = attachmentCancelCallback;
	}

	@Override
	public final void accept(Object obj) {
		Context context = this.context;
		AttachmentCancelCallback attachmentCancelCallback = this.callback;
		Throwable th = (Throwable) obj;
		// Non-HTTP failures are forwarded without being logged.
		if (th instanceof HttpException) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.CHANGE_EARN_PREFERENCE.eventName, null, String.valueOf(((HttpException) th).code()));
		}
		attachmentCancelCallback.onError(th);
	}
}
