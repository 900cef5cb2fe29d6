/*
 * Resolver that, when given a completer, builds a capture-result listener bound to the session,
 * completer and camera session. It keeps the listener in the shared waiter list and registers it
 * with the camera session on the main executor.
 */
package app;

import java.util.List;

public final class CaptureAwaiter implements CompleterFactory.Resolver {
    public final Camera2Session camera2Session;
    public final CaptureSession session;
    public final List waiters;

    public CaptureAwaiter(CaptureSession captureSession, Camera2Session camera2Session2, List list) {
        this.session = captureSession;
        this.camera2Session = camera2Session2;
        this.waiters = list;
    }

    @Override // app.CompleterFactory.Resolver
    public final Object attachCompleter(CompleterFactory.Completer completer) {
        List list = this.waiters;
        // Each call builds a fresh listener, so the list gains one entry per completer attached.
        CaptureResultListener captureResultListener = new CaptureResultListener(this.session, completer, this.camera2Session);
        list.add(captureResultListener);
        ((CaptureCallbackRegistry) this.camera2Session).registerCallback(mainExecutor.mainExecutor(), captureResultListener);
        return "waitForCaptureResult";
    }
}
