/*
 * flatMap function for profile-status responses. Status 0 passes on as a one-item Observable; any
 * other status is logged under UPDATE_USER_DATA and becomes an error stream.
 */
package o;

import android.content.Context;

import io.reactivex.Observable;

public final class ProfileStatusMapper implements DeleteAccountResponse$UserResponse {
	private Context context;
	private LifecycleMetricsBuilder builder;

	public ProfileStatusMapper(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
	}

	@Override
	public final Object apply(Object obj) {
		Context context = this.context;
		ProfileStatusResponse profileStatusResponse = (ProfileStatusResponse) obj;
		if (profileStatusResponse.getStatus() == 0) {
			return Observable.just(profileStatusResponse);
		}
		LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.UPDATE_USER_DATA.eventName, String.valueOf(profileStatusResponse.getStatus()), (String) null);
		// The Throwable carries no message, so the failing status reaches only the event log and
		// not the error handler.
		return Observable.error(new Throwable());
	}
}
