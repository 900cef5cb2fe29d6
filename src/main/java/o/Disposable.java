/*
 * Declares a single dispose operation, which a Sink receives on subscription.
 */
package o;

public interface Disposable {
	void dispose();
}
