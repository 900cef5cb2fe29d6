/*
 * Consumer that ignores the accepted value and notifies its handler through the static
 * ResultHandler.onResultReceived.
 */
package o;

public final class ResultHandlerConsumer implements DeleteAccountResponse {
    private ResultHandler handler;

    @Override
    public final void accept(Object result) {
        ResultHandler.onResultReceived(this.handler);
    }

    public ResultHandlerConsumer(ResultHandler handler) {
        this.handler = handler;
    }
}
