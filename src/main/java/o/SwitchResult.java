/*
 * Result type of a browser switch that extends BrowserSwitchClient and also exposes the
 * BrowserSwitchException involved.
 */
package o;

public interface SwitchResult extends BrowserSwitchClient {
  public BrowserSwitchException exception();
}
