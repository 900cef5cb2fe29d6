/*
 * Callback that handles an event given its source and its target.
 */
package o;

public interface ExternalEventHandler {
    void handle(EventSource source, EventTarget target);
}
