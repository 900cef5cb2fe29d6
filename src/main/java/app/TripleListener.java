/*
 * Callback notified of an event with its source, target and details.
 */
package app;

public interface TripleListener {
    void onEvent(EventSource source, EventTarget target, EventDetails details);
}
