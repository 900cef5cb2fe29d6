/*
 * Callback that requestUserProfile passes to loadUserInfo, holding the presenter, a context and
 * the access token. On success it reads the saved user info from PreferenceStore, stores its
 * salesforce id under "user_id", and stores the token under its own key. On failure it sends the
 * app to the next screen.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;

import app.PreferenceStore;

public final class UserSessionTask implements TaskCallback {

    private Context context;
    private VerifyPhonePresenterBase presenter;
    private BPmeAccessToken token;

    UserSessionTask(VerifyPhonePresenterBase presenter, Context context, BPmeAccessToken token) {
        this.presenter = presenter;
        this.context = context;
        this.token = token;
    }

    @Override
    public final void onSuccess() {
        VerifyPhonePresenterBase.getTag(presenter);
        BPmeUserInfo userInfo = (BPmeUserInfo) PreferenceStore.getObject(context, "user_info", new UserInfoTypeToken().getType());
        Context context = this.context;
        String key = "user_id";
        String salesforceId = userInfo != null ? userInfo.getSalesforceId() : null;
        // A missing user info or id is stored as an empty string, so "user_id" is always written.
        if (salesforceId == null) {
            salesforceId = "";
        }
        PreferenceStore.putString(context, key, salesforceId);
        BPmeAccessToken accessToken = token;
        if (accessToken != null) {
            PreferenceStore.putObject(context, "login_bp_me_access_token_response", accessToken);
        }
        VerifyPhonePresenterBase.getTag(presenter);
    }

    @Override
    public final void onFailure() {
        VerifyPhonePresenterBase.getTag(presenter);
        VerifyPhonePresenterBase.openNextScreen();
    }
}
