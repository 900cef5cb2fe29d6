/*
 * Stores an error handler, request frame and tag. On accept it ignores the error it receives and
 * calls handleError with the stored frame and tag.
 */
package app;

public final class ErrorHandlerConsumer implements ValueConsumer {
    private ErrorHandler handler;
    private RequestFrame frame;
    private String tag;

    public ErrorHandlerConsumer(ErrorHandler handler, RequestFrame frame, String tag) {
        this.handler = handler;
        this.frame = frame;
        this.tag = tag;
    }

    @Override
    public final void accept(Object error) throws Exception {
        this.handler.handleError(this.frame, this.tag);
    }
}
