/*
 * Success consumer for the user-data response. Status 0 goes to the three-argument handleUserData.
 * Any other status goes to the overload that also takes the disposable and a retry Runnable. The
 * Runnable calls loadUserData again with the same context, disposable, user key and callback, so
 * the request can be repeated from inside handleUserData.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;

import io.reactivex.disposables.CompositeDisposable;

public final class LifecycleV2DispatcherApplicationState implements DeleteAccountResponse {
	private CancelCallback callback;
	private CompositeDisposable disposable;
	private Context context;
	private LifecycleMetricsBuilder builder;
	private String userKey;

	public LifecycleV2DispatcherApplicationState(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, CancelCallback cancelCallback, CompositeDisposable compositeDisposable, String str) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
		this.callback = cancelCallback;
		this.disposable = compositeDisposable;
		this.userKey = str;
	}

	@Override
	public final void accept(Object obj) {
		LifecycleMetricsBuilder lifecycleMetricsBuilder = this.builder;
		Context context = this.context;
		CancelCallback cancelCallback = this.callback;
		CompositeDisposable compositeDisposable = this.disposable;
		String str = this.userKey;
		GetUserDataResponse getUserDataResponse = (GetUserDataResponse) obj;
		if (getUserDataResponse.getStatus() == 0) {
			lifecycleMetricsBuilder.handleUserData(getUserDataResponse, context, cancelCallback);
		} else {
			// Building the lambda does not call loadUserData; handleUserData alone decides whether
			// and when the retry runs.
			lifecycleMetricsBuilder.handleUserData(getUserDataResponse, context, cancelCallback, compositeDisposable, () -> lifecycleMetricsBuilder.loadUserData(context, compositeDisposable, str, cancelCallback));
		}
	}
}
