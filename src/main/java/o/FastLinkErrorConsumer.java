/*
 * Error callback that moves the reporter's fast-link state to FAST_LINK_ERROR whatever the
 * throwable, replacing the in-progress state set when a fast link starts.
 */
package o;

import io.reactivex.functions.Consumer;

public final class FastLinkErrorConsumer implements Consumer {
    private CrashReporter crashReporter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        ((Throwable) obj).getMessage();
        crashReporter.fastLinkState.update(FastLinkResult.FAST_LINK_ERROR);
    }

    public FastLinkErrorConsumer(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }
}
