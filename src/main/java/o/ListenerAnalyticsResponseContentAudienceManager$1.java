/*
 * Step applied to a user-data response. A status of 0 sends the response to
 * LifecycleMetricsBuilder.handleUserData. Any other status sends it to handleUserDataFailure,
 * together with a retry action that calls fetchUserData again with the same context, disposables,
 * text and listener. The response object is returned unchanged, so whatever follows in the chain
 * receives the same value.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;

import io.reactivex.disposables.CompositeDisposable;

public final class ListenerAnalyticsResponseContentAudienceManager$1 implements DeleteAccountResponse$UserResponse {
    private LifecycleMetricsBuilder builder;
    private UserDataListener cancel;
    private CompositeDisposable disposable;
    private Context context;
    private String text;

    public ListenerAnalyticsResponseContentAudienceManager$1(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, UserDataListener listener, CompositeDisposable compositeDisposable, String str) {
        this.builder = lifecycleMetricsBuilder;
        this.context = context;
        this.cancel = listener;
        this.disposable = compositeDisposable;
        this.text = str;
    }

    @Override
    public final Object apply(Object obj) {
        // The fields are copied into locals that the retry lambda below captures.
        LifecycleMetricsBuilder lifecycleMetricsBuilder = this.builder;
        Context context = this.context;
        UserDataListener listener = this.cancel;
        CompositeDisposable compositeDisposable = this.disposable;
        String str = this.text;
        // The cast throws ClassCastException if the upstream value is not a GetUserDataResponse.
        GetUserDataResponse getUserDataResponse = (GetUserDataResponse) obj;
        // For example, status 0 goes to handleUserData, while 1 or -1 both take the failure
        // branch.
        if (getUserDataResponse.getStatus() == 0) {
            lifecycleMetricsBuilder.handleUserData(getUserDataResponse, context, listener);
        } else {
            // On a non-zero status, hand over a retry that fetches the user data again
            lifecycleMetricsBuilder.handleUserDataFailure(getUserDataResponse, context, listener, compositeDisposable,
                    () -> lifecycleMetricsBuilder.fetchUserData(context, compositeDisposable, str, listener));
        }
        return getUserDataResponse;
    }
}
