/*
 * Hands each incoming event to its dispatcher's executor as a DispatchTask. Events whose source
 * state is already closed are dropped and never queued.
 */
package o;

public final class ActionConsumer  implements androidx.core.util.Consumer {
    public final ActionDispatcher target;
    @Override
    public final void accept(Object obj) {
        ActionDispatcher dispatcher = this.target;
        ActionDispatcher.Event event = (ActionDispatcher.Event) obj;
        if (!event.source().state.isClosed()) {
            dispatcher.executor.execute(new DispatchTask(dispatcher, event));
        }
    }
    public ActionConsumer(ActionDispatcher dispatcher) {
        this.target = dispatcher;
    }
}
