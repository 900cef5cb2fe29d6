/*
 * Handles a failed login started by VerifyPhonePresenterBase.login. The base TaggedConsumer first
 * receives the error, then this class shows a generic error dialog and hides the loading indicator
 * on the presenter's view. Both steps read the weak view reference, and they throw if the view can
 * no longer be reached.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorConsumer extends TaggedConsumer {

    private VerifyPhonePresenterBase presenter;

    LoginErrorConsumer(VerifyPhonePresenterBase presenter) {
        super("");
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "");
        super.accept((Object) error);
        VerifyPhonePresenterBase.getTag(presenter);
        error.getMessage();
        Object viewObject = VerifyPhonePresenterBase.getViewRef(presenter).get();
        Intrinsics.checkNotNull(viewObject);
        PresenterView extension = (PresenterView) viewObject;
        extension.showErrorDialog("Error", "Sorry, something went wrong. Please try again.");
        viewObject = VerifyPhonePresenterBase.getViewRef(presenter).get();
        Intrinsics.checkNotNull(viewObject);
        ((PresenterView) viewObject).showLoading(false);
    }
}
