/*
 * Map step in the dynamic-data stream that returns each LoyaltyStatusResponse unchanged while
 * updating shared state as a side effect. On status 0 it updates AuthStateHolder's name and loaded
 * flag and may emit SUCCESS. On any other status it logs GET_DYNAMIC_DATA, then either schedules a
 * retry of loadDynamicData or clears AuthStateHolder.
 */
package o;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

public final class LifecycleV2StateManager$State implements DeleteAccountResponse$UserResponse {
	private Context context;
	private CompositeDisposable disposable;
	private String key;
	private LifecycleMetricsBuilder builder;

	public LifecycleV2StateManager$State(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, CompositeDisposable compositeDisposable, String str) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.disposable = compositeDisposable;
		this.key = str;
	}

	@Override
	public final Object apply(Object obj) {
		LifecycleMetricsBuilder lifecycleMetricsBuilder = this.builder;
		Context context = this.context;
		CompositeDisposable compositeDisposable = this.disposable;
		String str = this.key;
		LoyaltyStatusResponse loyaltyStatusResponse = (LoyaltyStatusResponse) obj;
		if (loyaltyStatusResponse.getStatus() == 0) {
			AnalyticsDatabase_Impl.checkNotNullParameter(loyaltyStatusResponse, "");
			// SUCCESS is emitted only when the extracted name differs from lastName, and loaded
			// records whether this response changed it. For example, a second response with the
			// same name sets loaded to false and emits nothing.
			if (!AnalyticsDatabase_Impl.areEqual(AuthStateHolder.extractName(loyaltyStatusResponse), AuthStateHolder.lastName)) {
				AuthStateHolder.lastName = AuthStateHolder.extractName(loyaltyStatusResponse);
				AuthStateHolder.subject.onNext(AuthStateHolder.Events.SUCCESS);
				AuthStateHolder.loaded = true;
			} else {
				AuthStateHolder.loaded = false;
			}
		} else {
			// The retry reloads dynamic data with the same context, disposable and key; it runs
			// only if schedule invokes it.
			Runnable retry = () -> lifecycleMetricsBuilder.loadDynamicData(context, compositeDisposable, str);
			// The logging singleton is created on first use so the logEvent call below cannot hit
			// a null instance.
			if (SensitiveDataKey.instance == null) {
				SensitiveDataKey.instance = new SensitiveDataKey();
			}
			SensitiveDataKey.instance.logEvent(context, SensitiveDataKey.Event.GET_DYNAMIC_DATA.eventName, String.valueOf(loyaltyStatusResponse.getStatus()), (String) null);
			int status = loyaltyStatusResponse.getStatus();
			// Statuses 35 and 31 always schedule a retry. The token list is loaded only for other
			// statuses, and an empty list also schedules a retry; otherwise AuthStateHolder is
			// cleared.
			if ((status == 35 || status == 31) || ConversationTokenStore.loadTokens(context, ConversationTokenStore.tokenKey).isEmpty()) {
				lifecycleMetricsBuilder.schedule(context, compositeDisposable, retry);
			} else {
				AuthStateHolder.clear();
			}
		}
		// The same response is returned on every branch, so this step never changes the stream's
		// item.
		return loyaltyStatusResponse;
	}
}
