/*
 * Listener extending BaseListener with begin and end callbacks for a phase.
 */
package app;

public interface PhaseListener extends BaseListener {
    void begin();

    void end();
}
