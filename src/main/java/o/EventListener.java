/*
 * Adds to SessionContract a callback that receives a result as two strings.
 */
package o;

public interface EventListener extends SessionContract {
    void onResult(final String p0, final String p1);
}
