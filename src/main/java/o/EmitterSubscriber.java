/*
 * Hands the three captured strings and the emitter supplied at subscription to
 * CrashReporter.emitResult, so the work runs again for each subscriber. The captured reporter
 * field is not read.
 */
package o;

import io.reactivex.SingleEmitter;

public final class EmitterSubscriber implements SingleSubscribeHandler {
    private CrashReporter crashReporter;
    private String firstArgument;
    private String secondArgument;
    private String thirdArgument;

    @Override // o.SingleSubscribeHandler
    public final void subscribe(SingleEmitter singleEmitter) throws Exception {
        CrashReporter.emitResult(this.firstArgument, this.secondArgument, this.thirdArgument, singleEmitter);
    }

    public EmitterSubscriber(CrashReporter crashReporter, String str, String str2, String str3) {
        this.crashReporter = crashReporter;
        this.firstArgument = str;
        this.secondArgument = str2;
        this.thirdArgument = str3;
    }
}
