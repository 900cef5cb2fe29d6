/*
 * Reacts to a failure value by calling Controller.onFailure with the stored controller.
 */
package app;

public final class ErrorCallback implements ValueConsumer {
    private Controller controller;

    public ErrorCallback(Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object obj) {
        Controller current = this.controller;
        // The argument must be a Throwable or null; any other type throws ClassCastException
        // before onFailure runs.
        Throwable error = (Throwable) obj;
        Controller.onFailure(current);
    }
}
