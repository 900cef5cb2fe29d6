/*
 * Defers the handling of a response: call passes the stored response to the handler reached
 * through the process info, and returns whatever that handler gives back.
 */
package app;

import java.util.concurrent.Callable;

public final class ResponseCallable implements Callable {
    private AdditionalProcessInfo info;
    private Response response;

    @Override
    public final Object call() {
        return info.handler.handle(response);
    }

    public ResponseCallable(AdditionalProcessInfo additionalProcessInfo, Response response) {
        info = additionalProcessInfo;
        this.response = response;
    }
}
