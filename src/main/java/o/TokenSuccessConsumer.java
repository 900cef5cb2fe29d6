/*
 * Receives the access token emitted by a successful session login and tells the presenter's view
 * through onLoginSuccess. The token is only checked for null, and the view must still be
 * reachable.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;

public final class TokenSuccessConsumer extends TaggedConsumer {

    private VerifyPhonePresenterBase presenter;

    TokenSuccessConsumer(VerifyPhonePresenterBase presenter) {
        super("");
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        BPmeAccessToken accessToken = (BPmeAccessToken) obj;
        Intrinsics.checkNotNullParameter(accessToken, "");
        Object viewObject = VerifyPhonePresenterBase.getViewRef(presenter).get();
        Intrinsics.checkNotNull(viewObject);
        ((PresenterView) viewObject).onLoginSuccess();
    }
}
