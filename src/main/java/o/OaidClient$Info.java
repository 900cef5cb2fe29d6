/*
 * RxJava error consumer for the tender-type load that ignores the error and calls the presenter's
 * onFailure, which only hides the progress indicator.
 */
package o;

import io.reactivex.functions.Consumer;

public final class OaidClient$Info implements Consumer {
    private OaidMsaClient presenter;

    public OaidClient$Info(OaidMsaClient oaidMsaClient) {
        this.presenter = oaidMsaClient;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) throws Exception {
        OaidMsaClient oaidMsaClient = this.presenter;
        oaidMsaClient.onFailure();
    }
}
