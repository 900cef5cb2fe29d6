/*
 * After a sign-in request succeeds, launches the returned pending intent's sender through the
 * activity. A send failure is handed to the activity's error callback.
 */
package o;

import android.content.IntentSender;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SignInResultListener implements OnSuccessListener<BeginSignInResult> {
    private SignInActivity activity;

    public SignInResultListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(BeginSignInResult result) {
        SignInActivity activity = this.activity;
        try {
            // The result returns to the activity under request code 1000; a null fill-in intent
            // and zero flags send the intent unchanged.
            activity.startIntentSenderForResult(
                    result.getPendingIntent().getIntentSender(), 1000,
                    null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            ErrorCallback<AccountResult> errorCallback = activity.errorCallback;
            // With no callback set, the send failure is dropped silently.
            if (errorCallback != null) {
                errorCallback.onException(e);
            }
        }
    }
}
