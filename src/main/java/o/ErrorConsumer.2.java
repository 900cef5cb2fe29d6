/*
 * Whatever value it receives, it calls FailureHandler.handleFailure with the handler given at
 * construction.
 */
package o;

public final class ErrorConsumer implements ValueConsumer {
    private FailureHandler handler;

    public ErrorConsumer(FailureHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        FailureHandler.handleFailure(this.handler);
    }
}
