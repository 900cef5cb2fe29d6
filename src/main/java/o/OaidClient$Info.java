package o;

/**
 * Error consumer for loadTenderTypes; the error value is ignored and progress is only hidden.
 */
public final class OaidClient$Info implements DeleteAccountResponse {
    private OaidMsaClient presenter;

    public OaidClient$Info(OaidMsaClient oaidMsaClient) {
        this.presenter = oaidMsaClient;
    }

    @Override // o.DeleteAccountResponse
    public final void accept(Object error) throws Exception {
        OaidMsaClient oaidMsaClient = this.presenter;
        oaidMsaClient.onFailure();
    }
}
