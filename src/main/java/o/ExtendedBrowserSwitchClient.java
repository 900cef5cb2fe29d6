/*
 * Subtype of BrowserSwitchClient that adds no members of its own.
 */
package o;

public interface ExtendedBrowserSwitchClient extends BrowserSwitchClient {
}
