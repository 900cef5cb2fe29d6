/*
 * Converts an access-token response into an RxJava stream for a flatMap step. A usable response
 * becomes a one-item Observable carrying its token. Statuses 32 and 16 are logged under the
 * GENERATE_ACCESS_TOKEN event and become an error stream instead.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken.ResponseNvGeneral;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AccessTokenMapper implements Function {
	private Context context;
	private LifecycleMetricsBuilder builder;

	public AccessTokenMapper(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context) {
		this.builder = lifecycleMetricsBuilder;
		this.context = context;
	}

	@Override
	public final Object apply(Object obj) {
		Context context = this.context;
		ResponseNvGeneral responseNvGeneral = (ResponseNvGeneral) obj;
		boolean z = false;
		// Only these two statuses fail here, so any other status, including zero, still passes the
		// token on.
		if (responseNvGeneral.getStatus() == 32 || responseNvGeneral.getStatus() == 16) {
			z = true;
		}
		if (!z) {
			return Observable.just(responseNvGeneral.getAccessToken());
		}
		LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.GENERATE_ACCESS_TOKEN.eventName, String.valueOf(responseNvGeneral.getStatus()), (String) null);
		return Observable.error(new Throwable("Token Expired"));
	}
}
