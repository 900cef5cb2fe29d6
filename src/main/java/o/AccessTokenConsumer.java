/*
 * Takes the access token delivered by ConsentPresenterImpl.checkLogin and starts a login through
 * the session's AuthManager. It passes the current activity if one is still referenced (otherwise
 * null), the flag false, Boolean.FALSE, and a LoginResultCallback that carries the presenter and
 * the token.
 */
package o;

import app.AuthManager;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;
import io.reactivex.functions.Consumer;

import java.lang.ref.Reference;

public final class AccessTokenConsumer implements Consumer {
    private ConsentPresenterImpl presenter;

    public AccessTokenConsumer(ConsentPresenterImpl consentPresenterImpl) {
        this.presenter = consentPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ConsentPresenterImpl consentPresenterImpl = this.presenter;
        BPmeAccessToken bPmeAccessToken = (BPmeAccessToken) obj;
        // AppSession.instance is created on first use, and the check is repeated before each read
        // of the singleton.
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        AuthManager authManager = AppSession.instance.authManager;
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        Reference reference = AppSession.instance.currentActivity;
        authManager.startLogin(reference != null ? (AppActivity) reference.get() : null, false, new LoginResultCallback(consentPresenterImpl, bPmeAccessToken), Boolean.FALSE);
    }
}
