/*
 * RxJava error consumer that ignores the error and tells its presenter that loading payment
 * methods failed, which shows the load error and hides progress.
 */
package o;

import io.reactivex.functions.Consumer;

public final class OaidClient$1 implements Consumer {
    private OaidMsaClient presenter;

    public OaidClient$1(OaidMsaClient oaidMsaClient) {
        this.presenter = oaidMsaClient;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) throws Exception {
        OaidMsaClient oaidMsaClient = this.presenter;
        oaidMsaClient.onPaymentMethodsLoadFailed();
    }
}
