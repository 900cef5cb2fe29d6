/*
 * Interface that adds no members to the EdgeExtensionListener consent contract.
 */
package o;

public interface ConsentPresenterBridge extends EdgeExtensionListener {
}
