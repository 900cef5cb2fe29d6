/*
 * Map function that returns each ProfileResponse unchanged. Whenever the status is non-zero it
 * logs an UPDATE_COFFEE_REDEEMTION event with that status, so a failure is recorded without ending
 * the stream.
 */
package o;

import android.content.Context;

public final class ProfileStatusPassThrough implements DeleteAccountResponse$UserResponse {
	private Context context;
	private LifecycleMetricsBuilder builder;

	public ProfileStatusPassThrough(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
	}

	@Override
	public final Object apply(Object obj) {
		Context context = this.context;
		ProfileResponse profileResponse = (ProfileResponse) obj;
		if (profileResponse.getStatus() != 0) {
			LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.UPDATE_COFFEE_REDEEMTION.eventName, String.valueOf(profileResponse.getStatus()), (String) null);
		}
		return profileResponse;
	}
}
