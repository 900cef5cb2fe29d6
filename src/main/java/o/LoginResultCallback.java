/*
 * Receives the outcome of the login started by AccessTokenConsumer and holds the presenter and the
 * token. On success it writes the stored user's Salesforce id and the token into PreferenceStore,
 * then hides progress. On cancel it hides progress and refreshes the composer activity.
 */
package o;

import app.LoginCallback;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.google.gson.reflect.TypeToken;

final class LoginResultCallback implements LoginCallback {
    private BPmeAccessToken accessToken;
    private ConsentPresenterImpl presenter;

    LoginResultCallback(ConsentPresenterImpl consentPresenterImpl, BPmeAccessToken bPmeAccessToken) {
        this.presenter = consentPresenterImpl;
        this.accessToken = bPmeAccessToken;
    }

    @Override
    public final void onSuccess() {
        String tag = this.presenter.tag;
        BPmeUserInfo bPmeUserInfo = (BPmeUserInfo) PreferenceStore.readObject(this.presenter.context, "user_info", new TypeToken<BPmeUserInfo>() {
        }.getType());
        // If no "user_info" object is stored, "user_id" is written as the empty string.
        PreferenceStore.writeString(this.presenter.context, "user_id", bPmeUserInfo != null ? bPmeUserInfo.getSalesforceId() : "");
        // Saves the token that AccessTokenConsumer received.
        PreferenceStore.writeObject(this.presenter.context, "login_bp_me_access_token_response", this.accessToken);
        String savedTag = this.presenter.tag;
        this.presenter.view.hideProgress();
    }

    @Override
    public final void onCancelled() {
        String tag = this.presenter.tag;
        this.presenter.view.hideProgress();
        ConsentPresenterImpl.onLoginCancelled();
    }
}
