/*
 * Contract for custom message data that can be cleared and exposes its text.
 */
package app;

public interface MessageCustomData {
    void clear();

    String getText();
}
