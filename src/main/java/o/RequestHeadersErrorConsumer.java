/*
 * Error consumer that ignores the error object and calls RequestHeadersHandler.handleError with
 * the handler it was built with.
 */
package o;

public final class RequestHeadersErrorConsumer implements DeleteAccountResponse {
    private RequestHeadersHandler handler;

    public RequestHeadersErrorConsumer(RequestHeadersHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        RequestHeadersHandler.handleError(this.handler);
    }
}
