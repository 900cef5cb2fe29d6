package o;

public final class FastLinkErrorConsumer implements DeleteAccountResponse {
    private CrashReporter crashReporter;

    @Override // o.DeleteAccountResponse
    public final void accept(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        ((Throwable) obj).getMessage();
        // Any error, whatever its message, sets fast-link state to error. The message is read but
        // not used.
        crashReporter.fastLinkState.update(FastLinkResult.FAST_LINK_ERROR);
    }

    public FastLinkErrorConsumer(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }
}
