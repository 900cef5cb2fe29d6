package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;

/**
 * Handles a successful login request. It receives the access token and tells the view that login
 * succeeded; the token itself is not kept here.
 */
public final class TokenSuccessConsumer extends ErrorConsumer {

    private VerifyPhonePresenterBase presenter;

    TokenSuccessConsumer(VerifyPhonePresenterBase presenter) {
        super("");
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        BPmeAccessToken accessToken = (BPmeAccessToken) obj;
        NullChecks.checkParameterNotNull(accessToken, "");
        Object viewObject = VerifyPhonePresenterBase.getViewRef(presenter).get();
        NullChecks.checkNotNull(viewObject);
        ((VerifyPhoneView) viewObject).onLoginSuccess();
    }
}
